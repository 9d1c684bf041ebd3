/*
 * Finalizes a CardDrawView draw when its animation ends, unless a cancellation came first: Android
 * reports onAnimationEnd after onAnimationCancel, and the done flag set on cancel turns that end
 * into a no-op.
 */
package com.evnozo.yuejian.tarot.view

import android.animation.Animator
import kotlin.jvm.internal.Ref

/** AnimatorListener that finalizes CardDrawView state and invokes callbacks when done. */
internal class CardDrawViewFinishListener(
    private val done: Ref.BooleanRef,
    private val view: CardDrawView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (done.element) return
        with(view) {
            // Unfinished cards are snapped to full progress before positions and states are reset,
            // and onAnimationComplete runs last.
            cards.forEach { card ->
                if (!card.isFinished()) card.setProgress(1.0f)
            }
            drawStateInternal = CardDrawView.DrawState.VISIBLE
            resetCardPositions()
            isFlipping = false
            updateCardStates()
            notifyAnimationsDone()
            onAnimationComplete?.invoke()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        done.element = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
