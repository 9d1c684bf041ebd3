/*
 * Ignores start, cancel and repeat. When the watched animation ends, it makes the choose title
 * visible, fades it from 0 to 1 over one second, and passes ShowChooseTitle1Action on as the next
 * step.
 */
package com.evnozo.yuejian.tarot

import android.animation.Animator
import android.view.View

class ChooseTitleAnimListener(
    private val activity: TarotDialogueActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.tvChooseTitle.visibility = View.VISIBLE
        TarotDialogueActivity.dispatchFadeAnimation(activity, 
            activity.binding.tvChooseTitle,
            0.0f, 1.0f, 1000L,
            ShowChooseTitle1Action(activity)
        )
    }
}
