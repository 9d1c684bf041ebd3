/*
 * Handles the web page command "showToast" by showing the page's title as a toast on the main
 * thread. Unlike commands that need a WebViewActivity, it works with any context.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import app.common.util.ToastUtils

@WebCommand
class ShowToastCommand : ICommandService {
    override fun commandName(): String {
        return "showToast"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // A missing title becomes an empty string, which is still passed to the toast rather than
        // skipped.
        Handler(Looper.getMainLooper()).post {
            // 展示 Toast
            val title = parameters["title"]?.toString() ?: ""
            ToastUtils.show(title)
        }
    }
}
