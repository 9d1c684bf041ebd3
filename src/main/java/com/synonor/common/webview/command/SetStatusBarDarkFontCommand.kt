/*
 * Switches the status bar text to dark or light when the page sends "setDarkFont". It uses the
 * Boolean "darkFont" parameter and applies it through ImmersionBar on the main thread.
 */
package com.synonor.common.webview.command

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class SetStatusBarDarkFontCommand : ICommandService {

    override fun commandName(): String {
        return "setDarkFont"
    }

    override fun execute(parameters: Map<String, Any?>, context: Context, callbacks: IWebviewCallback) {
        // The cast happens before posting. A missing or non-Boolean "darkFont" therefore throws
        // here, on the calling thread, and not inside the main-thread task.
        val darkFont = parameters["darkFont"] as Boolean
        Handler(Looper.getMainLooper()).post {
            ImmersionBar.with(context as Activity).statusBarDarkFont(darkFont).init()
        }
    }
}
