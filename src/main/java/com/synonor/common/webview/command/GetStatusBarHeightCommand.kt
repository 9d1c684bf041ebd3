/*
 * Replies to the page's "getStatusBarHeight" request. On the main thread it reports the status bar
 * height, as a string, under the key "statusBarHeight" through the callback.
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
class GetStatusBarHeightCommand : ICommandService {

    override fun commandName(): String {
        return "getStatusBarHeight"
    }

    override fun execute(parameters: Map<String, Any?>, context: Context, callbacks: IWebviewCallback) {
        Handler(Looper.getMainLooper()).post {
            // The cast requires the context to be an Activity. Any other Context throws
            // ClassCastException inside the posted task.
            callbacks.onResult("statusBarHeight", ImmersionBar.getStatusBarHeight(context as Activity).toString())
        }
    }
}
