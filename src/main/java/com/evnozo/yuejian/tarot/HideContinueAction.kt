/*
 * Clears the adapter helper's typingFinishedCallback, so a later typing completion triggers
 * nothing.
 */
package com.evnozo.yuejian.tarot

class HideContinueAction(private val activity: TarotDialogueActivity) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.getAdapterHelper(activity).typingFinishedCallback = null
    }
}
