package com.evnozo.yuejian.tarot

import android.view.View

/**
 * Shows TarotDialogueActivity's continue button and fades it in over 500 ms.
 */
class ShowDialogueContinueAction(private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.getBinding(activity).tvContinue.visibility = View.VISIBLE
        // 从透明到不透明（0 -> 1）
        val targetView = TarotDialogueActivity.getBinding(activity).tvContinue
        TarotDialogueActivity.dispatchFadeAnimation(activity,targetView, 0F, 1F, 500)
    }
}
