/*
 * Confirms the picked card. It reads zaltatecCard or tarotCard depending on the activity's draw
 * type. When a card is stored, it locks the sure and change buttons and passes the card to
 * drawZaltatec or drawTarot. When no card is stored, it resets the draw state and shows the
 * unavailable-result toast.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.R
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding
import app.common.util.ToastUtils

class DrawCardResultAction(
    private val activity: CardDrawActivity,
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        // Zaltatec draws read zaltatecCard; every other type reads tarotCard.
        if (activity.drawType == CardDrawActivity.DrawType.ZALTATEC) {
            val result = activity.zaltatecCard
            if (result != null) {
                // Clicks are blocked before the draw starts, so a second tap cannot confirm again
                // while this draw runs.
                binding.btSure.isClickable = false
                binding.btChange.isClickable = false
                activity.drawZaltatec(result)
            } else {
                // A null card means none is stored, for example right after ResetCardViewsAction
                // has cleared both fields.
                activity.resetDrawState()
                ToastUtils.show(activity.getString(R.string.tarot_result_unavailable))
            }
        } else {
            val result = activity.tarotCard
            if (result != null) {
                binding.btSure.isClickable = false
                binding.btChange.isClickable = false
                activity.drawTarot(result)
            } else {
                activity.resetDrawState()
                ToastUtils.show(activity.getString(R.string.tarot_result_unavailable))
            }
        }
    }
}
