/*
 * Ignores the error value, including null, and does what FlipEndAction does: it applies any
 * pending card set, then syncs the group.
 */
package com.evnozo.yuejian.tarot

import api.ApiError

internal class FlipEndCallback(val activity: TarotDialogueActivity) : (ApiError?) -> Unit {
    override fun invoke(result: ApiError?) {
        TarotDialogueActivity.getPendingLoader(activity)?.let { TarotDialogueActivity.applyCardSet(activity, it) }
        TarotDialogueActivity.dispatchGroupSync(activity)
    }
}
