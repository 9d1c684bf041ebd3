package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ShowContinueAction(
    private val binding: ActivityCardDrawBinding,
    private val activity: CardDrawActivity
) : () -> Unit {

    /**
     * Fades in the continue button, then reports to the activity that the spread is finished and
     * then that the draw is finished, in that order.
     */
    override fun invoke() {
        binding.btContinue.fadeIn()
        activity.onSpreadFinished()
        activity.onDrawFinished()
    }
}
