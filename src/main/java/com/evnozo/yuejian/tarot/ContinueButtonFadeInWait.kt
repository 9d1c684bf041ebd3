/*
 * A no-argument callback that makes the continue button visible, then animates its alpha from 0 to
 * 1 over 500 ms.
 */
package com.evnozo.yuejian.tarot

import android.view.View

/**
 * 让继续按钮展示并渐显
 */
class ContinueButtonFadeInWait(
    private val activity: TarotDialogueActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.tvContinue.visibility = View.VISIBLE
        activity.animateAlpha(activity.binding.tvContinue, 0f, 1f, 500L)
    }
}
