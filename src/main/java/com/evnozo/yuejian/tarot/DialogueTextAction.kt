/*
 * Stores a text and passes it to dispatchChatType2 when invoked as a callback.
 */
package com.evnozo.yuejian.tarot

class DialogueTextAction(
    val activity: TarotDialogueActivity,
    val text: String
) : () -> Unit {
    override fun invoke() {
        TarotDialogueActivity.dispatchChatType2(activity, text)
    }

}
