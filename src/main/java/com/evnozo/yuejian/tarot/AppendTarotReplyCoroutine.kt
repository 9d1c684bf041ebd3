/*
 * Waits the given time, then overwrites the last chat history entry with a new type and a reply
 * bean, refreshes that row, and hands the adapter a callback for when typing finishes.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.bean.ChatDataBean
import kotlinx.coroutines.delay

internal class AppendTarotReplyCoroutine(
    private val timeoutMillis: Long,
    private val activity: TarotDialogueActivity,
    private val type: Int,
    private val flag: Boolean?,
    private val sessionId: String?,
    private val onDone: (() -> Unit)?
) {

    /** 协程体：延迟后更新最后一条对话 */
    internal suspend fun runSuspend() {
        delay(timeoutMillis)

        val messages = TarotDialogueActivity.getChatHistory(activity)
        // The history must hold at least one entry, since the last index is size - 1.
        messages[messages.size - 1].type = type
        // Only the retry flag and the reply text are set.
        messages[messages.size - 1].chatDataBean = ChatDataBean(isShowRetry = flag, answer = sessionId)
        TarotDialogueActivity.getAdapterHelper(activity).notifyItemChanged(messages.size - 1)
        TarotDialogueActivity.getAdapterHelper(activity).typingFinishedCallback = onDone
    }
}
