/*
 * A WebView that links page JavaScript to native commands. Each construction starts the
 * dispatcher's binding and registers the view as the "js" interface, so takeNativeAction receives
 * JSON from the page and forwards its name and param to WebViewProcessCommandDispatcher. Results
 * return through sendCallbackResult, which calls a named JavaScript function on the UI thread with
 * the escaped response as a single string argument. setWebViewCallback installs the clients that
 * notifyUriSelected and clearCallbacks later reach, and release must be the last call. It also
 * records scroll offsets and reports vertical ones to an optional listener.
 */
package com.synonor.webview.webviewprocess.base

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import callback.WebViewCallBack
import chromeclient.CommandChromeClient
import com.synonor.webview.activity.WebViewActivity
import com.synonor.webview.bean.JsParam
import com.synonor.webview.webviewprocess.WebViewProcessCommandDispatcher
import log.Logger
import app.webview2.WebViewConfigurator
import app.common.util.JsonUtils
import app.webview3.CallbackWebViewClient

/**
 * 用这个类统一管理 webview
 *
 */
class BaseWebView : WebView {

    var chromeClient: CommandChromeClient? = null
    var commandWebViewClient: CallbackWebViewClient? = null

    private var scrollListener: OnScrollListener? = null

    fun notifyUriSelected(uri: Uri?) {
        chromeClient?.onUriSelected(uri)
    }

    /**
     * 关闭页面，必须放到activity context中
     */
    fun closeIfWebViewActivity() {
        // A null context returns early, but a non-Activity context makes the cast throw
        // ClassCastException; only a WebViewActivity is finished.
        val ctx = context ?: return
        val activity = ctx as Activity
        if (activity is WebViewActivity) {
            activity.finish()
        }
    }

    /**
     * 给js发回回调
     */
    fun sendCallbackResult(callbackName: String, response: String) {
        // With a non-Activity context the result is dropped; evaluateJavascript has to run on the
        // UI thread, hence runOnUiThread.
        if (this.context is Activity) {
            (this.context as Activity).runOnUiThread { runJsCallback(this, callbackName, response) }
        }
    }

    constructor(context: Context) : super(context) {
        this.initWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initWebView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initWebView()
    }

    fun initWebView() {
        // Runs on every construction, so each new view rebinds the service and rescans; the
        // dispatcher's map check prevents duplicate commands.
        WebViewProcessCommandDispatcher.instance.initAidlConnection()
        WebViewConfigurator.create().configure(this)
        // Page scripts call js.takeNativeAction(...), and only methods annotated with
        // @JavascriptInterface are reachable.
        this.addJavascriptInterface(this, "js")
    }

    fun setWebViewCallback(webViewCallBack: WebViewCallBack) {
        val chromeClient = CommandChromeClient(webViewCallBack)
        val commandWebViewClient = CallbackWebViewClient(webViewCallBack)
        this.chromeClient = chromeClient
        this.commandWebViewClient = commandWebViewClient
        // The clients are stored in fields so that clearCallbacks and notifyUriSelected can reach
        // them later.
        this.setWebViewClient(commandWebViewClient)
        this.setWebChromeClient(chromeClient)
    }

    /**
     * 退出之前清理callback
     */
    fun clearCallbacks() {
        chromeClient?.detachCallback()
        commandWebViewClient?.detachCallback()
    }

    /** Drops the page clients' callbacks and frees the WebView; it is not used afterwards. */
    fun release() {
        clearCallbacks()
        // Callbacks are detached first so that no client callback fires while loading stops; after
        // destroy the view must not be used.
        stopLoading()
        destroy()
    }

    interface OnScrollListener {
        fun onScrolled(scrollY: Int)
    }

    var currentScrollX: Int = 0
    var currentScrollY: Int = 0
    var oldScrollX: Int = 0
    var oldScrollY: Int = 0

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        this.currentScrollX = l
        this.oldScrollX = oldl
        this.currentScrollY = t
        this.oldScrollY = oldt

        // Only the new vertical offset t is passed on.
        this.scrollListener?.onScrolled(t)
    }

    /**
     * 按下时若已在顶部，先向下滚动 1 像素
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // event!! throws on null. On a touch down at scrollY 0 the view jumps to 1 before super
        // handles the event, so a gesture never starts at offset 0.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            if (this.getScrollY() <= 0) {
                this.scrollTo(0, 1)
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnScrollListener(scrollListener: OnScrollListener?) {
        this.scrollListener = scrollListener
    }

    @JavascriptInterface
    fun takeNativeAction(jsParam: String) {
        // The JSON string carries name and param fields. WebView calls this on a background
        // thread, and the dispatcher's callbacks move work to the UI thread.
        val param = JsonUtils.fromJson(jsParam, JsParam::class.java)
        WebViewProcessCommandDispatcher.instance.executeCommand(param.name, param.param, this@BaseWebView)
    }

    companion object {

        /*
         * 执行js代码返回结果用的回调
         */
        private fun runJsCallback(view: BaseWebView, method: String, response: String) {
            // For method onPay and response it's, this evaluates javascript:onPay('it\'s'), and
            // the escaping keeps the response inside the single-quoted literal.
            view.evaluateJavascript("javascript:$method('${escapeJsString(response)}')") { value -> logJsResult(value) }
        }

        // 转义为 js 单引号字符串内可安全使用的内容
        private fun escapeJsString(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

        private fun logJsResult(value: String?) {
            Logger.log("执行js脚本 result-->$value")
        }
    }
}
