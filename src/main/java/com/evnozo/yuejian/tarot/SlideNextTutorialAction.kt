/*
 * Runs the first-draw guide. On the first run, it stores the flag as false, shows the slide guide
 * and wires its button to slide the card out. The slide then chains to ZoomNextTutorialAction. On
 * every later run, it calls showSpread(true) directly.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding
import app.common.util.PreferenceUtils

class SlideNextTutorialAction(
    private val binding: ActivityCardDrawBinding,
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        // The slide/zoom guide is shown only on the first draw
        if (PreferenceUtils.getBoolean("is_first_tarot_card_draw", true)) {
            // The flag is written before the guide is shown, so the guide is offered only once,
            // even if the user never finishes it.
            PreferenceUtils.putBoolean("is_first_tarot_card_draw", false)
            binding.slideView.visibility = View.VISIBLE
            binding.zoomView.visibility = View.GONE
            binding.tvSlideNext.setOnClickListener { slideOutCard(binding, activity, it) }
        } else {
            activity.showSpread(true)
        }
    }

    companion object {

        private fun slideOutCard(
            binding: ActivityCardDrawBinding,
            activity: CardDrawActivity,
            view: View
        ) {
            // Slides the card by -100f over 500 ms. ZoomNextTutorialAction runs as the completion
            // callback, so the zoom step starts only after the slide ends.
            binding.cardDrawView.slideOut(-100f, 500, ZoomNextTutorialAction(binding, activity))
        }
    }
}
