/*
 * When the button callback fires, calls FeedbackActivity.start with this activity and the fixed
 * argument 1.
 */
package com.evnozo.yuejian.tarot

import listener.ButtonClickCallback
import com.evnozo.yuejian.mine.FeedbackActivity

/**
 * 点击反馈的监听器，
 * 跳转反馈界面
 */
class FeedbackClickListener(private val activity: TarotDialogueActivity) : ButtonClickCallback() {
    override fun onBtnClick() {
        FeedbackActivity.start(activity, 1)
    }
}
