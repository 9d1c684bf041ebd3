/*
 * No-argument action that applies the pending loader's card set, if one exists, and then always
 * triggers a group sync.
 */
package com.evnozo.yuejian.tarot

internal class FlipEndAction(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        TarotDialogueActivity.getPendingLoader(activity)?.let { TarotDialogueActivity.applyCardSet(activity, it) }
        TarotDialogueActivity.dispatchGroupSync(activity)
    }
}
