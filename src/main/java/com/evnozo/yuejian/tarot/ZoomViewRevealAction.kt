package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

/**
 * Final guide step. It starts fading out the zoom guide, which is set GONE at the end, and it
 * calls showSpread(true) right away, so the spread starts while the guide is still fading.
 */
class ZoomViewRevealAction(
    private val binding: ActivityCardDrawBinding,
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        binding.zoomView.fadeOut(onEnd = HideZoomViewAction(binding))
        activity.showSpread(true)
    }
}
