/*
 * Shows the shared progress dialog on the main thread when the page sends "showLoading";
 * parameters and callbacks are ignored, and nothing here hides the dialog.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.utils.DialogUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class ShowLoadingCommand: ICommandService {
    override fun commandName() = "showLoading"

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            DialogUtils.showProgressDialog()
        }
    }
}
