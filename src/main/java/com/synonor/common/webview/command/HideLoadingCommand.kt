/*
 * Dismisses the shared progress dialog when the page sends "hideLoading". It reads no parameters
 * and sends no result back to the page.
 */
package com.synonor.common.webview.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.utils.DialogUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class HideLoadingCommand: ICommandService {

    override fun commandName(): String {
        return "hideLoading"
    }

    override fun execute(parameters: Map<String, Any?>, context: Context, callbacks: IWebviewCallback) {
        // The dismissal is posted to the main looper because dialogs must be touched on the UI
        // thread. It pairs with showProgressDialog in ShowLoadingCommand.
        Handler(Looper.getMainLooper()).post {
            DialogUtils.dismissProgressDialog()
        }
    }
}
