/*
 * Refreshes the activity's dialogue and then logs. Unlike ResetAndReloadAction, it leaves the
 * pending flag untouched.
 */
package com.evnozo.yuejian.tarot

import log.Logger

class ReloadDeliveryAction(private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.refreshDialogue(activity)
        Logger.log("wdf----个电饭锅辅导时间发货的")

    }
}
