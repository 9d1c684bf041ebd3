/*
 * Answers the page's "animationReady" message on the main thread: for a PlanetDetailActivity it
 * hands the callbacks to the activity's stored callbackAction, then replies with an empty
 * "setDynamicCaldelio".
 */
package com.evnozo.yuejian.command

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import com.evnozo.yuejian.caldelio.PlanetDetailActivity
import annotation.AnalyticsModel

@AnalyticsModel
class SVGLoadSuccessCommand : ICommandService {
    override fun commandName(): String = "animationReady"

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        // The work is posted to the main looper, so callbackAction runs on the UI thread whichever
        // thread execute was called on.
        Handler(Looper.getMainLooper()).post {
            if (context is PlanetDetailActivity) {
                callbacks.apply {
                    // Any pending callbackAction runs before the empty "setDynamicCaldelio" reply
                    // is sent.
                    context.callbackAction?.invoke(this)
                    onResult("setDynamicCaldelio", "")
                }
            }
        }
    }
}
