/*
 * Handles the web page command "showPreviewLoading" by showing a full-screen loading dialog that
 * plays the portrait loading animation. The page's loosely typed parameters are normalized into a
 * title, a list of subtitle lines and a positive duration before being handed to the dialog. All
 * of this runs on the main thread, and only when the host is a WebViewActivity.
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
class ShowPreviewLoadingCommand : ICommandService {
    override fun commandName(): String {
        return "showPreviewLoading"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // Posting to the main looper lets the command arrive on any thread, because showing the
        // dialog touches the activity's fragment manager. If the context is not a WebViewActivity,
        // the posted block does nothing.
        Handler(Looper.getMainLooper()).post {
            if (context is WebViewActivity) {
                val title = parameters["title"]?.toString() ?: ""
                // The subtitle may be a list, an array or a single string. Entries are trimmed and
                // blank ones are dropped, so ["  ", " a "] becomes ["a"]. An empty result falls
                // back to the single default line.
                val subtitleLines = when (val rawSubtitle = parameters["subtitle"]) {
                    is Iterable<*> -> rawSubtitle.mapNotNull { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }
                    is Array<*> -> rawSubtitle.mapNotNull { it?.toString()?.trim()?.takeIf(String::isNotEmpty) }
                    is String -> listOfNotNull(rawSubtitle.trim().takeIf(String::isNotEmpty))
                    else -> emptyList()
                }.ifEmpty { listOf("还在细看") }
                // Numbers and numeric strings are truncated to whole milliseconds, so "1500.9"
                // gives 1500. Zero, negatives, non-numeric text or a missing value all fall back
                // to 2000.
                val duration = when (val rawDuration = parameters["duration"]) {
                    is Number -> rawDuration.toLong()
                    is String -> rawDuration.toDoubleOrNull()?.toLong()
                    else -> null
                }?.takeIf { it > 0 } ?: 2000L
                FullScreenVideoLoadingDialog.show(
                    context.supportFragmentManager,
                    // loading resource id
                    com.evnozo.yuejian.R.raw.portrait_loading,
                    title,
                    subtitleLines,
                    duration
                )
            }
        }
    }
}
