/*
 * Advances the spread flow each time it is invoked. While the activity is animating, it only calls
 * startDrawing. Otherwise it compares currentSpreadIndex with spreadPositions. Index 0 runs the
 * title and deck transition and posts the card reveal. An index inside the list runs the same
 * transition plus prepareSpread and an analytics record. An index past the end moves on to the
 * next tutorial, or starts drawing when no tutorial is left.
 */
package com.evnozo.yuejian.tarot

import analytics.TarotAnalytics
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ShowSpreadAction(
    private val activity: CardDrawActivity,
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        if (activity.isAnimating) {
            activity.startDrawing()
        } else {
            val spreadPositions = activity.spreadPositions
            // A null or empty position list makes the call do nothing at all.
            if (!spreadPositions.isNullOrEmpty()) {
                if (activity.currentSpreadIndex == 0) {
                    // post queues showCards to run after this call returns, so every fade and
                    // layout step below has already started.
                    binding.cardDrawView.post { startCardAnimation(binding) }
                    binding.tvTitle.fadeOut(500)
                    binding.tvTitleDes.fadeOut(500)
                    activity.hintView().fadeOut(500)
                    binding.cardDrawView.fadeOutCards(500)
                    binding.cardDrawView.moveDeckDown(500)
                    activity.prepareSpreadLayout()
                    binding.tvDrawCardTitle.fadeIn(500)
                    binding.tvDrawCardTitleDes.fadeIn(500)
                    binding.btContinue.fadeOut(500, HideContinueButtonOnEnd(binding))
                } else if (activity.currentSpreadIndex < spreadPositions.size) {
                    binding.tvTitle.fadeOut(500)
                    binding.tvTitleDes.fadeOut(500)
                    activity.hintView().fadeOut(500)
                    binding.cardDrawView.fadeOutCards(500)
                    binding.cardDrawView.moveDeckDown(500)
                    activity.prepareSpreadLayout()
                    binding.tvDrawCardTitle.fadeIn(500)
                    binding.tvDrawCardTitleDes.fadeIn(500)
                    binding.btContinue.fadeOut(500, HideContinueButtonOnDone(binding))
                    // Only this branch calls prepareSpread and records analytics. Index 0 instead
                    // posts showCards.
                    binding.cardDrawView.prepareSpread()
                    TarotAnalytics.record(activity)
                } else if (activity.hasNextTutorial()) {
                    activity.goToNextTutorial()
                } else {
                    activity.startDrawing()
                }
            }
        }
    }

    companion object {

        private fun startCardAnimation(binding: ActivityCardDrawBinding) {
            binding.cardDrawView.showCards()
        }
    }
}
