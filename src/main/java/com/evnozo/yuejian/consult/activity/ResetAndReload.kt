/*
 * Records a resume-button click with ConsultHistoryTracker first, and only then reloads the page
 * through the activity.
 */
package com.evnozo.yuejian.consult.activity

import analytics.ConsultHistoryTracker

// 回调：reloadPage()
class ResetAndReload(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        ConsultHistoryTracker.trackResumeButtonClick()
        activity.reloadPage()
    }
}
