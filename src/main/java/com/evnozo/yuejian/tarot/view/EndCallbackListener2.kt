/*
 * Runs the optional callback when the animation ends; because a cancelled Animator also reports
 * its end, the callback runs after a cancellation too.
 */
package com.evnozo.yuejian.tarot.view

import android.animation.Animator

/** AnimatorListener that invokes a callback when the animation ends. */
internal class EndCallbackListener2(
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
