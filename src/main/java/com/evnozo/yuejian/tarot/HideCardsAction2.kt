/*
 * Completion action that sets the card container GONE, the same as HideCardsAction.
 */
package com.evnozo.yuejian.tarot

import android.view.View

internal class HideCardsAction2(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.containerCard.visibility = View.GONE
    }
}
