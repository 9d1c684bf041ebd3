/*
 * Forwards the product-use response, then updates the activity's timeout and chooses between the
 * free-times display and the balance display. Null data is forwarded but changes nothing else.
 * Errors are logged before being forwarded.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import log.Logger
import com.evnozo.yuejian.bean.ProductUseBean
import api.ApiCallback
import api.ApiError

internal class ProductUseHandler(
    private val onProductUse: (ProductUseBean?) -> Unit,
    private val activity: TarotDialogueActivity,
    private val onErrorCallback: (ApiError?) -> Unit
) : ApiCallback<ProductUseBean?>() {

    override fun onSuccess(data: ProductUseBean?) {
        onProductUse(data)
        // useTime is taken as minutes, so a useTime of 3 sets 1000 * 60 * 3 = 180000 ms. A null
        // useTime writes the current timeout back unchanged.
        data?.let { useData ->
            TarotDialogueActivity.setTimeoutMillis(activity, useData.useTime?.let { 1000L * 60 * it } ?: TarotDialogueActivity.getTimeoutMillis(activity))
            // A null freeTimes counts as 0. Only a positive count shows the free-times panel;
            // otherwise the balance panel shows totalNumber.
            if ((useData.freeTimes ?: 0) > 0) {
                activity.binding.freeTimesLinearLayout.visibility = View.VISIBLE
                activity.binding.frameBalance.visibility = View.GONE
                activity.binding.tvFreeTimes.text = "${useData.freeTimes}"
            } else {
                activity.binding.freeTimesLinearLayout.visibility = View.GONE
                activity.binding.frameBalance.visibility = View.VISIBLE
                activity.binding.tvBalance.text = useData.totalNumber.toString()
            }
        }
    }

    override fun onError(error: ApiError?) {
        Logger.error(error?.message)
        onErrorCallback(error)
    }
}
