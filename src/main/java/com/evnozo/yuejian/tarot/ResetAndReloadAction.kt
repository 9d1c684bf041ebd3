/*
 * Clears the pending flag before refreshing the dialogue, then logs. FlagChangeHandler passes it
 * to dispatchToggle.
 */
package com.evnozo.yuejian.tarot

import log.Logger

class ResetAndReloadAction(private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.setPendingFlag(activity, false)
        TarotDialogueActivity.refreshDialogue(activity)
        Logger.log("wdf----个电饭锅辅导时间发货的222222222222222222")
    }
}
