/*
 * Handles "shareInvitation" by opening ShareHelper's share dialog with the link, title and text
 * the page passed, on the main thread. Nothing goes back through the callback.
 */
package com.evnozo.yuejian.command

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.share.ShareHelper
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

/**
 * 分享邀请码
 */
@AnalyticsModel
class InvitationCodeCommand : ICommandService {
    override fun commandName(): String {
        return "shareInvitation";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // Each missing parameter becomes an empty string through orEmpty, so the dialog still
            // opens with blank fields.
            var shareUrl = parameters["shareUrl"]?.toString().orEmpty()
            var shareTitle = parameters["shareTitle"]?.toString().orEmpty()
            var shareImgUrl = parameters["shareImgUrl"]?.toString().orEmpty()
            var shareText = parameters["shareText"]?.toString().orEmpty()
            // Without an Activity context the posted block returns early and no dialog appears.
            val activity = context as? Activity ?: return@post
            ShareHelper.Companion.ShareDialogBuilder(4).setUrl(shareUrl)
                .setTitle(shareTitle).setDescription(shareText).show(activity, null)
        }
    }
}
