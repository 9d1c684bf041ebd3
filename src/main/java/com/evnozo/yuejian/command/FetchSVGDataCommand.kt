/*
 * Answers the page's "getSVGData" command by handing the webview callback to the hosting screen on
 * the main thread. The screen's stored function then decides what, if anything, goes back to the
 * page.
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.caldelio.CaldelioInfoDetailActivity
import com.evnozo.yuejian.caldelio.PlanetDetailActivity
import com.evnozo.yuejian.consult.activity.ConsultActivity
import annotation.AnalyticsModel

@AnalyticsModel
class FetchSVGDataCommand : ICommandService {
    override fun commandName(): String {
        return "getSVGData";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // Each screen check is a separate if, and a null stored function is skipped by the safe
        // call. For any other context, nothing here ever calls the callback.
        Handler(Looper.getMainLooper()).post {
            if (context is PlanetDetailActivity) {
                context.retryAction?.invoke(callbacks)
            }
            if (context is CaldelioInfoDetailActivity) {
                context.callback?.invoke(callbacks)
            }
            if (context is ConsultActivity) {
                context.svgDataCallback?.invoke(callbacks)
            }
        }
    }
}
