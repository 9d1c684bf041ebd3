/*
 * Handles "openExternalBrowser" by resolving the page's url parameter and launching it in a
 * browser app outside this one. An unusable url or a failed launch is reported with a toast, and
 * the callback is never used.
 */
package com.evnozo.yuejian.command

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import url.UrlResolver
import app.common.util.ToastUtils
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.R
import annotation.AnalyticsModel

@AnalyticsModel
class OpenExternalBrowserCommand : ICommandService {
    override fun commandName(): String {
        return "openExternalBrowser";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            // A null result from UrlResolver ends the command here with the invalid-url toast,
            // before any intent is built.
            val browserUrl = UrlResolver.resolve(parameters["url"])
            if (browserUrl == null) {
                ToastUtils.show(
                    context.getString(R.string.webview_toast_invalid_url)
                )
                return@post
            }

            // The selector limits resolution to apps in the browser category. The outer intent is
            // rewritten into an ACTION_VIEW of the url, with BROWSABLE in place of LAUNCHER.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            intent.setAction(Intent.ACTION_VIEW)
            intent.removeCategory(Intent.CATEGORY_LAUNCHER)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.setData(Uri.parse(browserUrl.toString()))
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without it the platform throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // No matching browser raises ActivityNotFoundException, and a refused launch raises
            // SecurityException. Both show the same failure toast instead of crashing.
            try {
                context.startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
                ToastUtils.show(
                    context.getString(R.string.webview_toast_external_browser_failed)
                )
            } catch (ignored: SecurityException) {
                ToastUtils.show(
                    context.getString(R.string.webview_toast_external_browser_failed)
                )
            }
        }
    }
}
