/*
 * Ends the loading state by clearing the activity's loading flag, stopping the animation and
 * setting the loading view to GONE.
 */
package com.evnozo.yuejian.consult.activity

import android.view.View

// loadingView 动画结束回调：停止动画并隐藏加载视图
class HideLoadingView(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.setLoadingVisible(false)
        activity.getBinding().loadingView.stopAnimation()
        activity.getBinding().loadingView.visibility = View.GONE
    }
}
