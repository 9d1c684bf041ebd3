package app.login

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.ToastUtils
import com.evnozo.yuejian.app.YApplication
import com.evnozo.yuejian.login.login.third.ThirdLoginData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import login.LoginContext
import login.LoginError
import login.LoginHandler
import rx.CallAdapterHelper

/**
 * WeChat login ("thirdLogin"). Without data it asks the WeChat app for an auth code (SendAuth.Req); the app hands the
 * code back to WXEntryActivity, which logs in here with it as ThirdLoginData, in the form the SMS login uses.
 */
class WechatLoginHandler : LoginHandler {

    override fun login(config: LoginContext) {
        val loginType = config.loginType ?: "thirdLogin"
        val data = config.loginData as? ThirdLoginData
        if (data == null) {
            val req = SendAuth.Req().apply { scope = "snsapi_userinfo" }
            if (YApplication.ensureWxApi()?.sendReq(req) != true) {
                config.callback?.onFailure(loginType, LoginError("请先安装微信客户端"))
                ToastUtils.show("请先安装微信客户端")
            }
            return
        }
        val body = FormBodyBuilder.newBuilder().putAll(data.getParamHashMap()).build()
        NetworkServiceInitializer.newService.loginUser(body)
            .compose(CallAdapterHelper.bindLifecycle(config.activity))
            .subscribe(SmsLoginHandler.SmsLoginCallback(config, loginType))
    }
}
