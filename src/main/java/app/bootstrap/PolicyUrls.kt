package app.bootstrap

import config.UrlConfig

/**
 * 协议与政策页的地址，与其他 H5 页同在 UrlConfig 的静态站点上（pages/<name>/<name>）。
 */
object PolicyUrls {
    private fun page(name: String) = UrlConfig.getBaseUrl() + "pages/" + name + "/" + name

    fun getUserAgreementUrl() = page("userAgreement")

    fun getPrivacyPolicyUrl() = page("privacyPolicy")

    fun getChildrenPrivacyUrl() = page("childrenPrivacy")

    fun getPermissionListUrl() = page("permissionList")

    fun getSdkListUrl() = page("sdkList")

    fun getThirdPartyListUrl() = page("thirdPartyList")
}
