package com.evnozo.yuejian.tarot

/**
 * Deferred callback. When run, it passes the captured text to dispatchChatType3.
 */
class QuestionTextAction(private val activity: TarotDialogueActivity, private val text :String) : Function0<Unit> {
    override fun invoke() {
        TarotDialogueActivity.dispatchChatType3(activity, text)
    }
}
