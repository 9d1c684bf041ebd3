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

/**
 * 移动端获取，导航栏高度
 */
@AnalyticsModel
class GetToolbarHeightCommand : ICommandService {
    override fun commandName(): String {
        return "getNVBHeight";
    }

    override fun execute(
        parameters: Map<String, Any>,
        context: Context,
        callbacks: IWebviewCallback
    ) {
        Handler(Looper.getMainLooper()).post {
            callbacks.onResult(
                parameters["callBackName"]?.toString() ?: "",
                DensityUtils.px2dp(ImmersionBar.getActionBarHeight(context as Activity?))
                    .toString()
            )
        }
    }
}
