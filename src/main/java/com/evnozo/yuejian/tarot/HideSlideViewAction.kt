/*
 * Sets the slide guide to GONE. ZoomNextTutorialAction uses it as the onEnd of the guide's
 * fade-out.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideSlideViewAction(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.slideView.visibility = View.GONE
    }
}
