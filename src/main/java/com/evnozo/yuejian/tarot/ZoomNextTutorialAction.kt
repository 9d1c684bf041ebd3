/*
 * Second guide step. It fades out the slide guide and sets it GONE when the fade ends, and it
 * fades in the zoom guide. Its button zooms the card 1.5x over 500 ms and then runs
 * ZoomViewRevealAction.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ZoomNextTutorialAction(
    private val binding: ActivityCardDrawBinding,
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        binding.slideView.fadeOut(onEnd = HideSlideViewAction(binding))
        binding.zoomView.fadeIn()
        // The listener is attached here, so the zoom button works only after the slide step has
        // run.
        binding.tvZoomNext.setOnClickListener { zoomCard(binding, activity, it) }
    }

    companion object {

        private fun zoomCard(
            binding: ActivityCardDrawBinding,
            activity: CardDrawActivity,
            view: View
        ) {
            binding.cardDrawView.zoomIn(1.5f, 500, ZoomViewRevealAction(binding, activity))
        }
    }
}
