/*
 * A callback that sets the activity's mode to PRE_ANALYSIS. LoginThenPreAnalysis runs it after the
 * login check.
 */
package com.evnozo.yuejian.consult.activity

// 切换到 PRE_ANALYSIS 模式
class SetPreAnalysis(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        activity.setMode(ConsultActivity.Mode.PRE_ANALYSIS)
    }
}
