/*
 * Behaves exactly like ResetAndReloadAction: it clears the pending flag, refreshes the dialogue
 * and logs the same line.
 */
package com.evnozo.yuejian.tarot

import log.Logger

class ResetAndReloadAction2(private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.setPendingFlag(activity, false)
        TarotDialogueActivity.refreshDialogue(activity)
        Logger.log("wdf----个电饭锅辅导时间发货的222222222222222222")
    }
}
