/*
 * A no-argument callback that schedules the reply and bottom syncs, shows the input group, sets
 * the pending scroll index to 2, and clears the helper's typing-finished callback.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding

/**
 * 输入框显示动作, 显示输入区并清除当前对话项
 */
class InputRevealActionRetry(
    private val activity: TarotDialogueActivity,
    private val binding: ActivityTarotDialogueBinding
) : () -> Unit {
    override fun invoke() {
        TarotDialogueActivity.scheduleReplySync(activity)
        TarotDialogueActivity.scheduleBottomSync(activity)
        binding.inputGroup.visibility = View.VISIBLE
        TarotDialogueActivity.setPendingScrollIndex(activity, 2)
        // No reply-queue entry is removed here, so the queue's length is left unchanged; only the
        // helper callback is cleared.
        TarotDialogueActivity.getAdapterHelper(activity).typingFinishedCallback = null
    }
}
