package com.evnozo.yuejian.command

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.util.DensityUtils
import com.gyf.immersionbar.ImmersionBar
import com.synonor.common.webview.impl.ICommandService
import com.synonor.common.webview.impl.IWebviewCallback
import annotation.AnalyticsModel

@AnalyticsModel
class GetStatusBarHeightCommand : ICommandService {
    override fun commandName(): String {
        return "getStatusBarHeight";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            val callBackName = parameters["callBackName"]?.toString() ?: ""
            val statusBarHeight = DensityUtils.px2dp(
                ImmersionBar.getStatusBarHeight(context as Activity?)
            )

            callbacks.onResult(callBackName, statusBarHeight.toString())
        }
    }
}
