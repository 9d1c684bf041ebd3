package com.evnozo.yuejian.consult.zaltatec.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationResetListener(
    private val index: Int,
    private val view: ZaltatecTableView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Ignore the end of an animation that a newer one has replaced
        if (index != view.animationGeneration) return
        // Reset the card and its progress before notifying, so the callback sees the view at rest.
        view.animatingCard = null
        view.cardAnimationProgress = 0f
        view.onAnimationFinished()
    }
}
