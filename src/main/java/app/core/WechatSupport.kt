package app.core

import app.common.util.AppContext
import app.support.WechatConfig
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Whether WeChat is on the phone, asked of the WeChat OpenSDK. */
class WechatSupport private constructor() {

    fun isWechatInstalled(): Boolean =
        WXAPIFactory.createWXAPI(AppContext.getContext(), WechatConfig.appId).isWXAppInstalled

    companion object {
        @JvmStatic
        val instance = WechatSupport()
    }
}
