/*
 * Handles the web page command "showScreenLoading" by showing a full-screen loading dialog that
 * plays the explore default loading animation. The title, subtitle lines and duration are taken
 * leniently from the page's parameters and given defaults when missing. The work runs on the main
 * thread, and only when the host is a WebViewActivity.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.utils.FullScreenVideoLoadingDialog
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity

@WebCommand
class ShowScreenLoadingCommand : ICommandService {
    override fun commandName(): String {
        return "showScreenLoading"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // The dialog needs the activity's fragment manager on the main thread. Any other kind of
        // context makes the posted block a no-op.
        Handler(Looper.getMainLooper()).post {
            if (context is WebViewActivity) {
                val title = parameters["title"]?.toString() ?: ""
                // A list, an array or a single string is accepted. Blank entries are removed after
                // trimming, and if nothing is left the default line is used.
                val subtitleLines = when (val rawSubtitle = parameters["subtitle"]) {
                    is Iterable<*> -> rawSubtitle.mapNotNull { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }
                    is Array<*> -> rawSubtitle.mapNotNull { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }
                    is String -> listOfNotNull(rawSubtitle.trim().takeIf(String::isNotEmpty))
                    else -> emptyList()
                }.ifEmpty { listOf("还在细看") }
                // A value such as 800 or "800.5" gives 800 ms. A value that is non-positive,
                // unparseable or absent becomes 2000.
                val duration = when (val rawDuration = parameters["duration"]) {
                    is Number -> rawDuration.toLong()
                    is String -> rawDuration.toDoubleOrNull()?.toLong()
                    else -> null
                }?.takeIf { it > 0 } ?: 2000L
                FullScreenVideoLoadingDialog.show(
                    context.supportFragmentManager,
                    // loading resource id
                    com.evnozo.yuejian.R.raw.explore_default_loading,
                    title,
                    subtitleLines,
                    duration
                )
            }
        }
    }
}
