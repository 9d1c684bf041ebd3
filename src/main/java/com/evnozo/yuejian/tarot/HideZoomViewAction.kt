/*
 * Sets the zoom guide to GONE. ZoomViewRevealAction uses it as the onEnd of the guide's fade-out.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideZoomViewAction(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.zoomView.visibility = View.GONE
    }
}
