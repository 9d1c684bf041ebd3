/*
 * Handles "openFeedbackPage" by starting FeedbackActivity from the calling context on the main
 * thread. Parameters are ignored and no reply is sent. How a non-Activity context is launched is
 * left to FeedbackActivity.start.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.mine.FeedbackActivity
import annotation.AnalyticsModel

@AnalyticsModel
class OpenFeedbackPageCommand : ICommandService {
    override fun commandName(): String {
        return "openFeedbackPage"
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback,
    ) {
        Handler(Looper.getMainLooper()).post {
            FeedbackActivity.start(context)
        }
    }

}
