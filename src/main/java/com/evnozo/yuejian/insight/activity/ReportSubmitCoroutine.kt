/*
 * Decides what follows an inspect response after a 400 ms pause. A successful report opens the
 * target URL in a full-screen web view with no toolbar. The profile option settings choose the
 * prompt that is shown when that URL is missing. A failed report is routed by its error code to a
 * dialog or screen for filling in missing user or friend profile data. The private helpers below
 * build those dialogs and web view calls.
 */
package com.evnozo.yuejian.insight.activity

import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ItemReportBean
import com.evnozo.yuejian.databinding.ActivityReportSellBinding
import com.evnozo.yuejian.caldelio.FriendCaldelioInfoEditActivity
import platform.dialog.PlatformHeaderImgDialog
import kotlinx.coroutines.delay
import app.selrinor.recharge.EditCurrentResidenceDialog
import app.common.util.ToastUtils
import com.synonor.common.webview.OpenWebViewUtils

internal suspend fun submitReport(bean: ItemReportBean, activity: ReportSellActivity, binding: ActivityReportSellBinding) {
    delay(400)

    // success must be exactly true; a null value counts as failure and goes to the error-code
    // branch.
    if (bean.success == true) {
        // A selected value other than the listed ones, or a null profileOptions, leads to no
        // action.
        when (activity.profileOptions?.selected) {
            "friend_only" -> openReport(
                activity = activity,
                binding = binding,
                prompt = "请先选择档案",
            )

            "user", "user_required" -> when (activity.profileOptions?.maxOptions) {
                // Only maxOptions of 1 or 2 act. A value of 2 changes the prompt to ask for two
                // profiles, and any other value does nothing.
                1 -> openReport(
                    activity = activity,
                    binding = binding,
                    prompt = "请先选择档案",
                )

                2 -> openReport(
                    activity = activity,
                    binding = binding,
                    prompt = "请选择2个档案",
                )
            }

            "user_only" -> openDirect(activity)

            "" -> openReport(
                activity = activity,
                binding = binding,
                prompt = "请先选择档案",
            )
        }

    } else {
        // An unknown or null error code shows nothing. Both residence-missing codes open the same
        // residence dialog, filled from the profile in the response.
        when (bean.errCode) {
            "C_USER_REPORT_USER_PROFILE_VARIABLES_MISSING" ->
                PlatformHeaderImgDialog.Builder(
                    activity.supportFragmentManager
                ).title(activity.getString(R.string.report_sells_edit_profile_title)).desc(activity.getString(R.string.report_sells_edit_profile))
                    .cancelText(activity.getString(R.string.report_sells_edit_profile_refuse))
                    .confirmText(activity.getString(R.string.report_sells_edit_profile_done))
                    .confirmListener(ProfileEditCallback(activity = activity)).show()

            "C_USER_REPORT_USER_PROFILE_VARIABLES_RESIDENCE_LOCATION_MISSING" ->
                showResidenceDialog(
                    bean = bean,
                    activity = activity,
                )

            "C_USER_REPORT_FRIEND_PROFILE_VARIABLES_MISSING" ->
                FriendCaldelioInfoEditActivity.start(activity)

            "C_USER_REPORT_FRIEND_PROFILE_VARIABLES_RESIDENCE_LOCATION_MISSING" ->
                showResidenceDialog(
                    bean = bean,
                    activity = activity,
                )

        }
    }

}

private fun showResidenceDialog(bean: ItemReportBean, activity: ReportSellActivity) {
    // Each field is read null-safely, so a response with no profile or no birth location still
    // opens the dialog, with null values.
    val locationBean = bean.profile?.birthLocation
    EditCurrentResidenceDialog.showDialog(
        fragmentManager = activity.supportFragmentManager,
        birthProvince = locationBean?.province,
        birthCity = locationBean?.city,
        birthCounty = locationBean?.county,
        timeZone = locationBean?.timezone,
        longitude = locationBean?.longitude,
        latitude = locationBean?.latitude,
        profile_id = bean.profile?.profileId,
        profile_type = bean.profile?.profileType,
    )
}

private fun openReport(activity: ReportSellActivity, binding: ActivityReportSellBinding, prompt: String) {
    val targetUrl = activity.targetUrl
    // Null and empty URLs are treated alike: the prompt is shown as a toast and the bottom view is
    // clicked instead of opening a web view.
    if (targetUrl.isNullOrEmpty()) {
        ToastUtils.show(prompt)
        binding.bottomView.performClick()
    } else {
        OpenWebViewUtils.openWebView(
            context = activity,
            url = targetUrl,
            showToolbar = false,
            isFullScreen = true
        )
    }
}

/**
 * Unlike openReport, the target URL is not checked for null or empty before it is opened.
 */
private fun openDirect(activity: ReportSellActivity) {
    OpenWebViewUtils.openWebView(
        context = activity,
        url = activity.targetUrl,
        showToolbar = false,
        isFullScreen = true
    )
}
