package com.evnozo.yuejian.insight.activity

import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import listener.ButtonClickCallback

/**
 * Confirm listener for the missing-profile dialog; opens CaldelioInfoEditActivity.
 */
internal class ProfileEditCallback(private val activity: ReportSellActivity) : ButtonClickCallback() {
    override fun onBtnClick() {
        CaldelioInfoEditActivity.Launcher.launch(activity)
    }
}
