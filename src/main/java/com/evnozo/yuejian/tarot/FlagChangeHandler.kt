/*
 * Ignores the Boolean argument. When the pending flag is set, it calls dispatchToggle(true) with a
 * ResetAndReloadAction.
 */
package com.evnozo.yuejian.tarot

class FlagChangeHandler(private val activity: TarotDialogueActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        p1.onFlagChanged()

    }
    private fun Boolean.onFlagChanged() {
        // A null pending flag counts as not set.
        if (TarotDialogueActivity.getPendingFlag(activity) == true) {
            TarotDialogueActivity.dispatchToggle(activity, true, ResetAndReloadAction(activity))
        }
    }
}
