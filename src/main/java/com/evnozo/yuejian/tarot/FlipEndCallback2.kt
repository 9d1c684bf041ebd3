/*
 * Ignores the error value, including null; it applies any pending card set, then triggers a group
 * sync, exactly like FlipEndCallback.
 */
package com.evnozo.yuejian.tarot

import api.ApiError

internal class FlipEndCallback2(val activity: TarotDialogueActivity) : (ApiError?) -> Unit {
    override fun invoke(result: ApiError?) {
        TarotDialogueActivity.getPendingLoader(activity)?.let { TarotDialogueActivity.applyCardSet(activity, it) }
        TarotDialogueActivity.dispatchGroupSync(activity)
    }
}
