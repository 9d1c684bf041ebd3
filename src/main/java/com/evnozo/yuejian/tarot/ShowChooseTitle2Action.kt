/*
 * Makes the second choose subtitle visible, fades it from 0 to full opacity over one second, and
 * passes ShowOkButtonAction on as the next step.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class ShowChooseTitle2Action(
    private val activity: TarotDialogueActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvChooseTitle2.visibility = View.VISIBLE
        TarotDialogueActivity.dispatchFadeAnimation(activity, 
            activity.binding.tvChooseTitle2,
            0.0f, 1.0f, 1000L,
            ShowOkButtonAction(activity)
        )
    }
}
