package com.evnozo.yuejian.tarot

/**
 * Runs the callback on end only. Android still calls onAnimationEnd after a cancel.
 */
class AnimationEndCallback(private val callback: Function0<Unit>) : android.animation.Animator.AnimatorListener {
    override fun onAnimationCancel(p0: android.animation.Animator) = Unit
    override fun onAnimationEnd(p0: android.animation.Animator) {
        callback.invoke()
    }
    override fun onAnimationRepeat(p0: android.animation.Animator) = Unit
    override fun onAnimationStart(p0: android.animation.Animator) = Unit
}
