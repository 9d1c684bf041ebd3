/*
 * Makes the OK button visible and fades it to full opacity over one second, passing
 * OkButtonClickAction, which installs its click handler, as the follow-up.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class ShowOkButtonAction(
    private val activity: TarotDialogueActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvOK.visibility = View.VISIBLE
        TarotDialogueActivity.dispatchFadeAnimation(activity, 
            activity.binding.tvOK,
            0.0f, 1.0f, 1000L,
            OkButtonClickAction(activity)
        )
    }
}
