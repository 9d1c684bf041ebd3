/*
 * Returns the screen to its pre-pick state. It hides the sure and change buttons after their
 * fades, brings the draw titles back and resets the card view.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ResetCardViewsAction(
    private val binding: ActivityCardDrawBinding,
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        binding.btSure.fadeOut(onEnd = HideSureButtonOnReset(binding))
        binding.btChange.fadeOut(onEnd = HideChangeButtonOnReset(binding))
        binding.tvDrawCardTitle.fadeIn()
        binding.tvDrawCardTitleDes.fadeIn()
        // With both fields cleared, a later DrawCardResultAction takes its unavailable path until
        // a new card is stored.
        activity.zaltatecCard = null
        activity.tarotCard = null
        binding.cardDrawView.resetCards()
    }
}
