/*
 * Adapts a no-argument callback into an Animator listener that runs the callback when an animation
 * ends and ignores every other event.
 */
package com.evnozo.yuejian.tarot

class AnimationEndCallback2(private val callback: Function0<Unit>) : android.animation.Animator.AnimatorListener {
    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
    /**
     * Cancelling an Animator also delivers onAnimationEnd, so the callback runs after a cancel
     * too.
     */
    override fun onAnimationEnd(animation: android.animation.Animator) {
        callback.invoke()
    }
    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
    override fun onAnimationStart(animation: android.animation.Animator) = Unit
}
