/*
 * Shows the shared progress dialog when the page sends "showLoading". It reads no parameters and
 * returns no result; "hideLoading" dismisses it.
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
class ShowLoadingCommand : ICommandService {

    override fun commandName(): String {
        return "showLoading"
    }

    override fun execute(parameters: Map<String, Any?>, context: Context, callbacks: IWebviewCallback) {
        // The dialog is shown from the main looper, so execute can safely be invoked off the UI
        // thread.
        Handler(Looper.getMainLooper()).post {
            DialogUtils.showProgressDialog()
        }
    }
}
