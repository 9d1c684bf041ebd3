/*
 * Handles "hideScreenLoading" the same way as the preview command. From a WebViewActivity, it
 * takes the shared FullScreenVideoLoadingDialog reference and dismisses it on a later main-thread
 * turn, with no reply.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import thread.ThreadUtils
import com.synonor.common.utils.FullScreenVideoLoadingDialog
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import annotation.AnalyticsModel

@AnalyticsModel
class HideScreenLoadingCommand : ICommandService {
    override fun commandName(): String {
        return "hideScreenLoading";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            if (context is WebViewActivity) {
                // The reference is captured before the second post, so the dialog dismissed is the
                // one stored at that moment. dismiss runs only when isShowing is true.
                val progressDialog = FullScreenVideoLoadingDialog.caldelioDialog
                ThreadUtils.executor.main().post {
                    progressDialog?.let {
                        if (it.dialog?.isShowing == true) {
                            it.dismiss()
                        }
                    }
                }
            }
        }
    }
}
