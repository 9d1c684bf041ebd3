package app.bootstrap

import config.UrlConfig

/**
 * The addresses of the agreement, policy, list, FAQ and guide pages, on the static host of
 * [UrlConfig] (pages/<name>/<name>).
 */
object PolicyUrls {
    private fun page(name: String): String = UrlConfig.getBaseUrl() + "pages/" + name + "/" + name

    @JvmStatic
    fun getUserAgreementUrl(): String = page("userAgreement")

    @JvmStatic
    fun userAgreementUrl(): String = getUserAgreementUrl()

    @JvmStatic
    fun getPrivacyPolicyUrl(): String = page("privacyPolicy")

    @JvmStatic
    fun getChildrenPrivacyUrl(): String = page("childrenPrivacy")

    @JvmStatic
    fun getPermissionListUrl(): String = page("permissionList")

    @JvmStatic
    fun getSdkListUrl(): String = page("sdkList")

    @JvmStatic
    fun getThirdPartyListUrl(): String = page("thirdPartyList")

    @JvmStatic
    fun getFaqUrl(): String = page("faq")

    @JvmStatic
    fun tarotGuideUrl(): String = page("tarotGuide")

    /** The recharge agreement, linked under the key purchase. */
    @JvmStatic
    fun agreementUrl(): String = page("rechargeAgreement")
}
