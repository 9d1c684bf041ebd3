package com.evnozo.yuejian.consult.activity

import com.evnozo.yuejian.main.activity.HistoryDialogueRecordActivity

// 打开 HistoryDialogueRecordActivity
class OpenHistoryRecord(private val activity: ConsultActivity) : () -> Unit {
    override fun invoke() {
        // The consult activity itself is passed as the starting context. Each invoke starts the
        // history screen again.
        HistoryDialogueRecordActivity.start(activity)
    }
}
