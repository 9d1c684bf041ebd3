package com.evnozo.yuejian.tarot.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.jvm.internal.Ref

/**
 * AnimatorListener that counts down a shared completion counter and triggers the
 * post-animation sequence when the last animation ends. A cancelled animation
 * only counts down.
 */
internal class CardDrawViewCountingListener(
    private val done: Ref.BooleanRef,
    private val remaining: Ref.IntRef,
    private val view: CardDrawView
) : AnimatorListenerAdapter() {

    /**
     * Animator calls onAnimationEnd after onAnimationCancel. Setting done here makes that
     * following end a no-op, so a cancel counts once and never finalizes.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (done.element) return
        done.element = true
        remaining.element--
    }

    override fun onAnimationEnd(animation: Animator) {
        if (done.element) return
        done.element = true
        remaining.element--
        if (remaining.element != 0) return

        // All animations done: finalize the draw state
        with(view) {
            drawStateInternal = CardDrawView.DrawState.VISIBLE
            inputEnabled = false
            isFlipping = false
            resetCardPositions()
            updateCardStates()
            notifyAnimationsDone()
        }
    }
}
