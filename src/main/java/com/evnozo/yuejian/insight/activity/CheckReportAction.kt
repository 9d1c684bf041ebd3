/*
 * Runs when a report check is triggered: it records an analytics event for the report, gathers the
 * selected user and non-user profiles into request parameters and sends an "inspect" update to the
 * server. The response goes to ReportCheckCallback, and the call is bound to the activity
 * lifecycle. When no target URL is set or no profile is selected, a toast asks for a profile and a
 * click is performed on the bottom view instead.
 */
package com.evnozo.yuejian.insight.activity

import analytics.Analytics
import com.evnozo.yuejian.bean.CheckReportInParameterBean
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.databinding.ActivityReportSellBinding
import app.core.ProfileType
import app.auth.NetworkServiceInitializer
import rx.CallAdapterHelper
import app.analysis.text.firstNonUserProfile
import app.analysis.text.firstUserProfile
import app.common.util.ToastUtils

/**
 * 检查档案
 */
internal class CheckReportAction(private val activity: ReportSellActivity, private val binding: ActivityReportSellBinding) : () -> Unit {
    override fun invoke() {
        Analytics.report(reportId = activity.reportId)

        val targetUrl = activity.targetUrl

        // The target URL is checked before any profile, so a null or empty URL shows the prompt
        // even when profiles are selected.
        if (!targetUrl.isNullOrEmpty()) {
            val parameterList = mutableListOf<ItemProfileInParameterBean>()
            // At most one user profile (User type) and one non-user profile (Friend type) are
            // sent, so the list holds zero, one or two entries.
            activity.selectResult?.firstUserProfile()?.let { profile ->
                    parameterList.add(ItemProfileInParameterBean(profile.profileId, ProfileType.User.value))
                }

            activity.selectResult?.firstNonUserProfile()?.let { profile ->
                    parameterList.add(ItemProfileInParameterBean(profile.profileId, ProfileType.Friend.value))
                }

            if (parameterList.isEmpty()) {
                ToastUtils.show("请先选择档案")
                binding.bottomView.performClick()
            } else {
                NetworkServiceInitializer.getNewService()
                    .updateReport(CheckReportInParameterBean(parameterList, activity.reportId), "inspect")
                    .compose(CallAdapterHelper.bindLifecycle(activity))
                    .subscribe(ReportCheckCallback(binding, activity))
            }
        } else {
            ToastUtils.show("请先选择档案")
            binding.bottomView.performClick()
        }
    }
}
