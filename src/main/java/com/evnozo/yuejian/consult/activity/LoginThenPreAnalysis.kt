/*
 * Passes a SetPreAnalysis callback to requireLoginForActivity. The mode change happens only inside
 * that callback.
 */
package com.evnozo.yuejian.consult.activity


// 登录检查通过后切换到 PRE_ANALYSIS 模式
class LoginThenPreAnalysis(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.requireLoginForActivity(callback = SetPreAnalysis(activity))
    }
}
