/*
 * Handles the web page command "openAppLoginPage" by showing the login dialog on the hosting web
 * view activity's fragment manager, posted to the main thread.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import annotations.WebCommand
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.synonor.webview.activity.WebViewActivity
import login.dialog.LoginDialogFragment

@WebCommand
class SkipLoginCommand : ICommandService {
    override fun commandName(): String {
        return "openAppLoginPage"
    }

    override fun execute(
        parameters: Map<String, Any?>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // Only a WebViewActivity host supplies the fragment manager used here, so other
            // contexts do nothing.
            if (context is WebViewActivity) {
                LoginDialogFragment.show(context.supportFragmentManager, true)
            }
        }
    }
}
