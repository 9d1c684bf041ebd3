/*
 * Does the same as FlipEndAction: applies any pending loader's card set, then always triggers a
 * group sync.
 */
package com.evnozo.yuejian.tarot

internal class FlipEndAction2(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        TarotDialogueActivity.getPendingLoader(activity)?.let { TarotDialogueActivity.applyCardSet(activity, it) }
        TarotDialogueActivity.dispatchGroupSync(activity)
    }
}
