package com.evnozo.yuejian.insight.activity

import com.evnozo.yuejian.caldelio.CaldelioInfoEditActivity
import listener.ButtonClickCallback

/**
 * Button callback that opens CaldelioInfoEditActivity from the report sell screen.
 */
internal class CaldelioEditClickE(private val activity: ReportSellActivity) : ButtonClickCallback() {
    override fun onBtnClick() {
        CaldelioInfoEditActivity.Launcher.launch(activity)
    }
}
