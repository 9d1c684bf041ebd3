/*
 * Makes the first choose subtitle visible, fades it only to half opacity over one second, and
 * passes ShowChooseTitle2Action on as the next step.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class ShowChooseTitle1Action(
    private val activity: TarotDialogueActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvChooseTitle1.visibility = View.VISIBLE
        TarotDialogueActivity.dispatchFadeAnimation(activity, 
            activity.binding.tvChooseTitle1,
            0.0f, 0.5f, 1000L,
            ShowChooseTitle2Action(activity)
        )
    }
}
