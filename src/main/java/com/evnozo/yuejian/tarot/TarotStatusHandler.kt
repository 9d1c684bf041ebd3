/*
 * Branches on tarotStatus. A status of 0 opens the recharge dialog, which reloads usage after
 * payment succeeds. A status of 1 reveals the chat controls and schedules the reply sync. A status
 * of 2 shows a no-reading-time toast.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ProductUseBean
import app.dialog.BuyTarotKeyDialog
import kotlin.jvm.internal.Ref
import app.common.util.ToastUtils

class TarotStatusHandler(
    private val activity: TarotDialogueActivity,
    private val isFirstReply: Ref.BooleanRef
) : (ProductUseBean?) -> Unit {
    override fun invoke(detail: ProductUseBean?) {
        // A null detail, or any status other than 0, 1 or 2, matches no branch, so nothing
        // happens.
        when (detail?.tarotStatus) {
            0 -> BuyTarotKeyDialog.showDialogForRecharge(activity.supportFragmentManager).onPaySuccess = LoadProductUseAction(activity, isFirstReply)

            1 -> {
                // The first time, this shows the left-or-right choice and clears the shared flag,
                // so every later time shows the input row instead.
                if (isFirstReply.element) {
                    activity.binding.chatLeftOrRightGroup.visibility = View.VISIBLE
                    isFirstReply.element = false
                } else {
                    activity.binding.inputGroup.visibility = View.VISIBLE
                }
                activity.binding.tarotKeyGroup.visibility = View.GONE
                activity.binding.tvTip.visibility = View.VISIBLE
                TarotDialogueActivity.scheduleReplySync(activity)
            }

            2 -> ToastUtils.show(activity.getString(R.string.no_tarot_read_time))
        }
    }
}
