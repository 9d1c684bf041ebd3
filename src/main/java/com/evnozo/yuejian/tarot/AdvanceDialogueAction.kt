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
        // A size of 1 means the item about to be removed is the last, so input opens instead of
        // the continue button.
        if (activity.getReplyQueue().size == 1) {
            activity.scheduleReplySync()
            activity.scheduleBottomSync()
            binding.inputGroup.visibility = View.VISIBLE
            activity.setPendingScrollIndex(2)
        } else {
            activity.getBinding().tvContinue.visibility = View.VISIBLE
            activity.animateAlpha(activity.getBinding().tvContinue, 0f, 1f, 500L)
        }
        activity.getAdapterHelper().setCurrent(null)
        // Removal follows the size check, and an empty queue here would throw.
        activity.getReplyQueue().removeAt(0)
    }
}
