/*
 * A no-argument callback that consumes the head of the activity's reply queue: if that entry is
 * the last one, it schedules the reply and bottom syncs and shows the input group; otherwise it
 * fades in the continue button.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding

/**
 * 对话推进动作, 控制继续按钮与对话队列推进
 */
class AdvanceDialogueAction(
    private val activity: TarotDialogueActivity,
    private val binding: ActivityTarotDialogueBinding
) : () -> Unit {
    override fun invoke() {
        // The size is checked before the removal below, so a size of 1 means the entry about to be
        // consumed is the final one.
        if (TarotDialogueActivity.getReplyQueue(activity).size == 1) {
            TarotDialogueActivity.scheduleReplySync(activity)
            TarotDialogueActivity.scheduleBottomSync(activity)
            binding.inputGroup.visibility = View.VISIBLE
            TarotDialogueActivity.setPendingScrollIndex(activity, 2)
        } else {
            activity.binding.tvContinue.visibility = View.VISIBLE
            activity.animateAlpha(activity.binding.tvContinue, 0f, 1f, 500L)
        }
        TarotDialogueActivity.getAdapterHelper(activity).typingFinishedCallback = null
        // The queue must be non-empty when this runs, since removeAt(0) on an empty list throws.
        TarotDialogueActivity.getReplyQueue(activity).removeAt(0)
    }
}
