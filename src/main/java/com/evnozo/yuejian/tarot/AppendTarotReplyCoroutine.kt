package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.bean.ChatDataBean
import kotlinx.coroutines.delay

internal class AppendTarotReplyCoroutine(
    private val timeoutMillis: Long,
    private val activity: TarotDialogueActivity,
    private val type: Int,
    private val flag: Boolean?,
    private val sessionId: String,
    private val onDone: () -> Unit
) {

    /** 协程体：延迟后更新最后一条对话 */
    internal suspend fun runSuspend() {
        // delay can be cancelled, so if the coroutine is cancelled here the message is never
        // changed.
        delay(timeoutMillis)

        // This needs at least one message, because an empty list makes index -1 throw.
        val messages = activity.getDialogueMessages()
        messages[messages.size - 1].type = type
        // Only flag, first, and sessionId, sixth, are set.
        messages[messages.size - 1].chatDataBean = ChatDataBean(
            flag,
            null,
            null,
            null,
            null,
            sessionId,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        activity.getAdapterHelper().notifyItemChanged(messages.size - 1)
        // onDone is attached only after the row is refreshed.
        activity.getAdapterHelper().setOnFinishListener(InvokeActionWrapper(onDone))
    }
}
