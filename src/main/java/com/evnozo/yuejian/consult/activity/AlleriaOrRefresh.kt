package com.evnozo.yuejian.consult.activity

import app.tarot.spread.ConsultTool

// If 分支：currentTool == ALLERIA
class AlleriaOrRefresh(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        // The tool is read when invoke runs, not when this object is built. Any tool other than
        // ALLERIA refreshes membership instead.
        if (activity.currentTool() == ConsultTool.ALLERIA) {
            activity.startAlleria()
        } else {
            // Passes false here, while PaidMembershipCheck passes true after a paid upgrade.
            activity.refreshMemberState(false)
        }
    }
}
