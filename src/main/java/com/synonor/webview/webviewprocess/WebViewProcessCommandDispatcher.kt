/*
 * Sends commands from page JavaScript to a handler. A command whose name matches an
 * ICommandService found through ServiceLoader runs in this process with a CommandCallback. Any
 * other command goes over the bound IWebviewToModuleInterface binder, with a
 * CommandWebViewCallback stub for the reply. initAidlConnection must run before executeCommand can
 * find local commands or reach the remote side. The name map lives in the companion object, so it
 * is shared, and the binder reference is set on connect and cleared on disconnect, which starts a
 * rebind.
 */
package com.synonor.webview.webviewprocess

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.google.gson.Gson
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.ICallbackToWebviewInterface
import com.synonor.webview.IWebviewToModuleInterface
import com.synonor.webview.service.ProcessCommandService
import com.synonor.webview.webviewprocess.base.BaseWebView
import java.util.ServiceLoader
import app.common.util.AppContext

class WebViewProcessCommandDispatcher : ServiceConnection {

    /**
     * Null until onServiceConnected runs and again after a disconnect; while null, the safe call
     * below does not deliver non-local commands at all.
     */
    private var iWebviewToModuleInterface: IWebviewToModuleInterface? = null


    /**
     *
     * 作用是处理webview内html也就是js发送过来的命令，根据命令找到对命令接口(ICommandService)的实现，执行具体模块内的命令逻辑，最后通过Callback返回结果
     *
     * @param command [String] webview内发送的命令名称，也是命令接口(ICommandService)的 [ ICommandService.commandName] 返回值
     * @param parameter [String] webview内命令的执行参数,会被转换为Map传给具体命令实现。
     * @param baseWebView [BaseWebView] webview内核对象，用来做一些回调处理，比如调用js的结果回调
     */
    fun executeCommand(command: String?, parameter: String?, baseWebView: BaseWebView) {
        // A name registered locally never reaches the binder, even if the remote side also handles
        // it.
        if (mCommands.containsKey(command)) {
            val commandService = mCommands[command]
            if (commandService != null) {
                // A null or empty parameter gives an empty map; otherwise Gson reads the JSON
                // object with untyped values, so {"n":1} arrives as n=1.0 (a Double).
                val parameterMap: Map<String, Any> = if (parameter.isNullOrEmpty())
                    mutableMapOf()
                else Gson().fromJson(parameter, MutableMap::class.java) as Map<String, Any>
                val context = baseWebView.context
                val iWebviewCallback = CommandCallback(baseWebView)
                commandService.execute(parameterMap, context, iWebviewCallback)
            }
        } else {
            // The raw parameter string is passed unparsed, and the callback is a binder stub so
            // the remote side can reply across processes.
            iWebviewToModuleInterface?.handleWebCommand(
                command,
                parameter,
                CommandWebViewCallback(baseWebView)
            )
        }
    }

    fun initAidlConnection() {
        //初始化Aidl连接
        val intent = Intent(AppContext.get(), ProcessCommandService::class.java)
        // Binding is asynchronous: the binder arrives later in onServiceConnected, so right after
        // this call non-local commands still cannot be delivered.
        AppContext.get().bindService(intent, this, Context.BIND_AUTO_CREATE)
        //SPI 机制初始化需要子进程执行的命令
        val load =
            ServiceLoader.load(ICommandService::class.java, WebViewProcessCommandDispatcher::class.java.classLoader)
        // Each call scans again; the containsKey check keeps the first implementation for a name,
        // so repeated calls or duplicate names never replace an entry.
        for (service in load.toList()) {
            if (!mCommands.containsKey(service.commandName())) {
                mCommands[service.commandName()] = service
            }
        }
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) { //绑定服务
        iWebviewToModuleInterface = IWebviewToModuleInterface.Stub.asInterface(service)
    }

    override fun onServiceDisconnected(name: ComponentName) { //断开服务
        iWebviewToModuleInterface = null
        // Rebinds and rescans; the map check stops the rescan from duplicating entries.
        initAidlConnection()
    }

    companion object {
        /**
         * lazy is synchronized by default, so a single dispatcher exists per process.
         */
        val instance: WebViewProcessCommandDispatcher by lazy { WebViewProcessCommandDispatcher() }

        //命令名称和命令的实现映射
        private val mCommands = HashMap<String, ICommandService>()
    }

    /**
     * 本进程内 ICommandService 实现的回调
     * @property view BaseWebView
     */
    class CommandCallback(private val view: BaseWebView) : IWebviewCallback {
        override fun finishWebview() {
            view.closeIfWebViewActivity()
        }

        override fun onResult(callbackname: String, response: String) {
            view.sendCallbackResult(callbackname, response)
        }

        override fun refreshWebview(url: String?) {
            // post queues the load onto the view's UI thread whatever thread the command replies
            // from; a null or empty url reloads the current page.
            view.post {
                if (null != url && url.isNotEmpty()) {
                    view.loadUrl(url)
                } else {
                    view.reload()
                }
            }
        }
    }

    /**
     * 经 aidl 交给服务处理的命令的回调
     * @property view BaseWebView
     */
    class CommandWebViewCallback(private val view: BaseWebView) : ICallbackToWebviewInterface.Stub() {
        override fun finishWebview() {
            view.closeIfWebViewActivity()
        }

        override fun onResult(callbackname: String, response: String) {
            view.sendCallbackResult(callbackname, response)
        }

        private fun loadOrReload(url: String?, view: BaseWebView) {
            if (!url.isNullOrEmpty())
                view.loadUrl(url)
            else {
                view.reload()
            }
        }

        override fun refreshWebview(url: String?) {
            // Incoming calls on this stub from another process run on a binder thread, so the load
            // moves to the UI thread; a non-Activity context ignores the refresh.
            if (view.context is Activity) {
                (view.context as Activity).runOnUiThread {
                    loadOrReload(url, view)
                }
            }
        }
    }

}
