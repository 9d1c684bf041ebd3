package com.evnozo.yuejian.consult.zaltatec.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(
    private val index: Int,
    private val view: ZaltatecTableView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Ignore the end of an animation that a newer one has replaced
        if (index != view.animationGeneration) return
        // Unlike the card reset, animatingCard stays set; only layout progress returns to zero
        // before notifying.
        view.layoutAnimationProgress = 0f
        view.onAnimationFinished()
    }
}
