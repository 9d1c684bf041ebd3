/*
 * A Runnable that, when run, registers HideLoadingView so the loading view hides itself once its
 * animation ends.
 */
package com.evnozo.yuejian.consult.activity

import android.view.View

// 为 loadingView 设置动画结束回调
class ScrollLoadingRunnable(
    private val view: View,
    private val activity: ConsultActivity,
) : Runnable {
    override fun run() {
        activity.getBinding().loadingView.setOnAnimationEnd(HideLoadingView(activity))
    }
}
