package com.synonor.webview.service

import app.common.util.AppContext
import com.google.gson.Gson
import com.synonor.common.webview.impl.ICommandService
import com.synonor.webview.ICallbackToWebviewInterface
import com.synonor.webview.IWebviewToModuleInterface
import java.util.ServiceLoader

/**
 * The main-process side of the web bridge: the binder that ProcessCommandService hands out. It runs
 * the web commands that the webview process does not know, by the same ServiceLoader registry, and
 * answers through the callback binder.
 */
class ProcessCommandManager private constructor() : IWebviewToModuleInterface.Stub() {

    private val commands: Map<String, ICommandService> by lazy {
        val map = HashMap<String, ICommandService>()
        for (service in ServiceLoader.load(ICommandService::class.java, ProcessCommandManager::class.java.classLoader)) {
            map.putIfAbsent(service.commandName(), service)
        }
        map
    }

    override fun handleWebCommand(queryName: String?, extraString: String?, callbackToWebview: ICallbackToWebviewInterface?) {
        val command = commands[queryName] ?: return
        val callback = callbackToWebview ?: return
        @Suppress("UNCHECKED_CAST")
        val parameters: Map<String, Any> = if (extraString.isNullOrEmpty()) mutableMapOf()
        else Gson().fromJson(extraString, MutableMap::class.java) as Map<String, Any>
        command.execute(parameters, AppContext.get(), callback)
    }

    companion object {
        @JvmStatic
        val binder: ProcessCommandManager by lazy { ProcessCommandManager() }
    }
}
