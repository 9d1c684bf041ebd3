/*
 * Handles the inspect response. Errors are only logged. A non-null report sets the report button's
 * label from its status, then runs submitReport on the main dispatcher.
 */
package com.evnozo.yuejian.insight.activity

import api.ApiCallback
import api.ApiError
import com.evnozo.yuejian.bean.ItemReportBean
import com.evnozo.yuejian.databinding.ActivityReportSellBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import log.Logger

internal class ReportCheckCallback(private val binding: ActivityReportSellBinding, private val activity: ReportSellActivity) : ApiCallback<ItemReportBean>() {
    override fun onError(error: ApiError?) {
        Logger.log(error?.message)
    }

    override fun onSuccess(data: ItemReportBean?) {
        handleReport(data)
    }

    fun handleReport(bean: ItemReportBean?) {


        // A null report is ignored, so neither the label nor the follow-up flow changes.
        bean?.let { data ->
            binding.btReport.text = ReportSellActivity.getActionLabel(data.status)

            GlobalScope.launch(
                context = Dispatchers.Main
            ) {

                submitReport(
                    bean = data,
                    activity = activity,
                    binding = binding,
                )

            }

        }
    }
}
