package com.evnozo.yuejian.tarot

internal class FlipEndAction2(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        // Applies the pending card set if present; the group is synced either way.
        activity.pendingLoader?.let(activity::applyCardSet)
        activity.dispatchGroupSync()
    }
}
