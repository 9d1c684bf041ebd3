/*
 * A no-argument callback that reveals four cards together. Each card mask animates from alpha 0.5
 * to 0 and each card name from 0.5 to 1, all over 200 ms, and the continue button fades in over
 * 500 ms.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityTarotDialogueBinding

/**
 * 四张牌翻开: 淡出牌面遮罩, 渐显牌名, 再显示继续按钮
 */
class CardRevealAnimation(
    private val activity: TarotDialogueActivity,
    private val binding: ActivityTarotDialogueBinding
) : () -> Unit {
    override fun invoke() {
        // Masks and names share the 200 ms duration, so each card's cover clears while its name
        // appears.
        activity.animateAlpha(binding.cardMask1, 0.5f, 0f, 200L)
        activity.animateAlpha(binding.cardMask2, 0.5f, 0f, 200L)
        activity.animateAlpha(binding.cardMask3, 0.5f, 0f, 200L)
        activity.animateAlpha(binding.cardMask4, 0.5f, 0f, 200L)
        activity.animateAlpha(binding.tvTarotCardName1, 0.5f, 1f, 200L)
        activity.animateAlpha(binding.tvTarotCardName2, 0.5f, 1f, 200L)
        activity.animateAlpha(binding.tvTarotCardName3, 0.5f, 1f, 200L)
        activity.animateAlpha(binding.tvTarotCardName4, 0.5f, 1f, 200L)
        // Visibility is set before the fade starts, so the button can be seen while its alpha
        // rises from 0 to 1.
        activity.binding.tvContinue.visibility = View.VISIBLE
        activity.animateAlpha(activity.binding.tvContinue, 0f, 1f, 500L)
    }
}
