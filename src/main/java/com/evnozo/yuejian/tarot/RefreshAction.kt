/*
 * Action that asks the activity to sync its state each time it is invoked.
 */
package com.evnozo.yuejian.tarot

internal class RefreshAction(private val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        TarotDialogueActivity.dispatchSyncState(activity)
    }
}
