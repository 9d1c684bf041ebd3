/*
 * Closes the web view when the page sends "CLOSE_PAGE". The close runs on the main thread, no
 * parameters are read, and no result is returned.
 */
package com.synonor.common.webview.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class FinishCommand : ICommandService {

    override fun commandName(): String {
        return "CLOSE_PAGE"
    }

    override fun execute(parameters: Map<String, Any?>, context: Context, callbacks: IWebviewCallback) {
        // Posting to the main looper lets execute be called from any thread, because finishing the
        // view is UI work.
        Handler(Looper.getMainLooper()).post {
            callbacks.finishWebview()
        }
    }
}
