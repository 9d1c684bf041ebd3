package com.evnozo.yuejian.tarot

internal class FlipEndAction(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        // Applies the pending card set only when one exists, then syncs the group.
        activity.pendingLoader?.let(activity::applyCardSet)
        activity.dispatchGroupSync()
    }
}
