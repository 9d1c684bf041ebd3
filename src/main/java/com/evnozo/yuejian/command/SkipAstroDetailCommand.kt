/*
 * Handles the web page command "openCaldelioDetailPage" by launching the profile detail screen
 * from the hosting web view activity. The profile id and profile type sent by the page are passed
 * through unchanged.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity

@WebCommand
class SkipAstroDetailCommand : ICommandService {
    override fun commandName(): String {
        return "openCaldelioDetailPage"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // The launch is posted to the main thread. Hosts other than WebViewActivity are ignored
        // silently.
        Handler(Looper.getMainLooper()).post {
            if (context is WebViewActivity) {
                // A missing id or type is passed as an empty string. Nothing here checks that
                // either value is present before launching.
                val profileId = parameters["profileId"]?.toString() ?: ""
                val profileType = parameters["profileType"]?.toString() ?: ""
                CaldelioInfoDetailActivity.ProfileLauncher.launch(
                    context = context,
                    profileType = profileType,
                    profileId = profileId,
                )
            }
        }
    }
}
