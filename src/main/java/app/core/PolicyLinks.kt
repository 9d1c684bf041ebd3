/*
 * Opens each agreement or policy page in the app's web view container. Every named method reads
 * its address from PolicyUrls and passes it to openUrl, which hands the context and url straight
 * to OpenWebViewUtils.openWebView.
 */
package app.core

import android.content.Context
import com.synonor.common.webview.OpenWebViewUtils
import app.bootstrap.PolicyUrls

/**
 * 在应用的网页容器中打开协议与政策页，地址取自 PolicyUrls。
 */
object PolicyLinks {
    fun openUserAgreement(context: Context) = openUrl(context, PolicyUrls.getUserAgreementUrl())

    fun openPrivacyPolicy(context: Context) = openUrl(context, PolicyUrls.getPrivacyPolicyUrl())

    fun openChildrenPrivacy(context: Context) = openUrl(context, PolicyUrls.getChildrenPrivacyUrl())

    fun openPermissionList(context: Context) = openUrl(context, PolicyUrls.getPermissionListUrl())

    fun openSdkList(context: Context) = openUrl(context, PolicyUrls.getSdkListUrl())

    fun openThirdPartyList(context: Context) = openUrl(context, PolicyUrls.getThirdPartyListUrl())

    fun openUrl(context: Context, url: String) {
        OpenWebViewUtils.openWebView(context, url)
    }
}
