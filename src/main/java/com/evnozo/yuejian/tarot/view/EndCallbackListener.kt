package com.evnozo.yuejian.tarot.view

import android.animation.Animator

/**
 * AnimatorListener that invokes a callback when the animation ends.
 *
 * @param callback Invoked from [onAnimationEnd]; null for no-op.
 */
internal class EndCallbackListener(
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    /**
     * This also fires after a cancel, since Animator follows onAnimationCancel with
     * onAnimationEnd. A null callback does nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
