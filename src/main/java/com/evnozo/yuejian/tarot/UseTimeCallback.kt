/*
 * Handles the product usage response. It sets the activity's timeout from useTime, reveals the
 * first-reply choice or the input row, hides the key group, shows the tip and schedules the reply
 * sync. Errors are only logged.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.bean.ProductUseBean
import kotlin.jvm.internal.Ref
import log.Logger
import api.ApiCallback
import api.ApiError

class UseTimeCallback(
    private val activity: TarotDialogueActivity,
    private val isFirstReply: Ref.BooleanRef
) : ApiCallback<ProductUseBean>() {
    override fun onSuccess(result: ProductUseBean?) {
        // A null result changes nothing.
        result?.let {
            // useTime is treated as minutes, so 3 becomes 3 * 60 * 1000 = 180000 ms. A null
            // useTime keeps the current timeout.
            TarotDialogueActivity.setTimeoutMillis(activity, it.useTime?.let { minutes -> minutes * 60 * 1000 } ?: TarotDialogueActivity.getTimeoutMillis(activity))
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
    }

    override fun onError(error: ApiError?) {
        Logger.e(error?.message)
    }
}
