package com.evnozo.yuejian.tarot

import android.widget.FrameLayout
import android.widget.TextView
import app.util.CardStateHelper
import com.evnozo.yuejian.R

/**
 * Fills the card-array dialog's panel with the drawn spread: one line a card, in draw order, with
 * its name and whether it lies upright or reversed.
 */
internal class TipDialogAction(private val activity: TarotDialogueActivity) : (FrameLayout) -> Unit {
    override fun invoke(panel: FrameLayout) {
        val cards = TarotDialogueActivity.getProblemResult(activity)?.imageDTOList.orEmpty()
        panel.removeAllViews()
        panel.addView(TextView(activity).apply {
            text = cards.mapIndexed { i, card ->
                val side = activity.getString(if (CardStateHelper.belowState(card.imagesState)) R.string.positive else R.string.anti)
                "${i + 1}. ${card.aliasName.orEmpty()} $side"
            }.joinToString("\n")
        })
    }
}
