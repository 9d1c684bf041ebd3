/*
 * Either finishes the activity or restarts its session, depending on the restart flag fixed at
 * construction.
 */
package com.evnozo.yuejian.consult.activity

// restart 为 false 时结束页面，否则重新开始会话
class FinishOrRestart(
    private val restart: Boolean,
    private val activity: ConsultActivity,
) : () -> Unit {
    override fun invoke() {
        if (!restart) {
            activity.finish()
        } else {
            activity.restartSession()
        }
    }
}
