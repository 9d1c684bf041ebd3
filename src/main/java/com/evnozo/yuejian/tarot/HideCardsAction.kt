/*
 * Completion action that takes the card container out of the layout by setting it GONE.
 */
package com.evnozo.yuejian.tarot

import android.view.View

internal class HideCardsAction(val activity: TarotDialogueActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.containerCard.visibility = View.GONE
    }
}
