package app.core

import android.content.Context
import com.synonor.common.webview.OpenWebViewUtils
import config.UrlConfig

/**
 * 在应用的网页容器中打开协议与政策页，地址取自 UrlConfig。
 */
object PolicyLinks {
    fun openUserAgreement(context: Context) = openUrl(context, UrlConfig.getUserAgreementUrl())

    fun openPrivacyPolicy(context: Context) = openUrl(context, UrlConfig.getPrivacyPolicyUrl())

    fun openChildrenPrivacy(context: Context) = openUrl(context, UrlConfig.getChildrenPrivacyUrl())

    fun openPermissionList(context: Context) = openUrl(context, UrlConfig.getPermissionListUrl())

    fun openSdkList(context: Context) = openUrl(context, UrlConfig.getSdkListUrl())

    fun openThirdPartyList(context: Context) = openUrl(context, UrlConfig.getThirdPartyListUrl())

    fun openUrl(context: Context, url: String) {
        OpenWebViewUtils.openWebView(context, url)
    }
}
