/*
 * Performs SMS login by checking that the context carries SMS login data, posting its parameters
 * as a form body to the login service, and tying the request to the host activity's lifecycle.
 * Results reach the nested callback, which passes success or failure to the context's callback
 * with the resolved login type and shows a toast on failure.
 */
package app.login

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.common.util.ToastUtils
import app.ui.activity.ProgressActivity
import api.ApiCallback
import api.ApiError
import com.synonor.common.bean.UserInfoBean
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import login.LoginContext
import login.LoginError
import login.LoginHandler
import io.reactivex.rxjava3.core.Observable
import rx.CallAdapterHelper

/**
 * 短信登录 Handler
 */
class SmsLoginHandler : LoginHandler {

    override fun login(config: LoginContext) {
        // Falls back to "phone" when the context gives no type, and the same value is passed to
        // every callback.
        val loginType = config.loginType ?: "phone"
        // Missing or non-SMS data ends the login here with a failure, and no request is sent.
        val loginData = config.loginData as? SMSLoginData ?: run {
            config.callback?.onFailure(loginType, LoginError("短信登录参数异常"))
            ToastUtils.show("第三方登录参数异常")
            return
        }

        val body = FormBodyBuilder.newBuilder()
            .putAll(loginData.getParamHashMap())
            .build()

        val observable: Observable<BaseResponse<UserInfoBean>> =
            NetworkServiceInitializer.newService.loginUser(body)
        // 绑定宿主的生命周期
        val callAdapter = CallAdapterHelper.bindLifecycle<BaseResponse<UserInfoBean>>(config.activity)

        observable.compose(callAdapter).subscribe(
            SmsLoginCallback(config, loginType)
        )
    }

    class SmsLoginCallback(
        private val loginContext: LoginContext,
        private val loginType: String
    ) : ApiCallback<UserInfoBean>() {
        override fun onSuccess(data: UserInfoBean?) {
            handleUserInfo(data)
        }

        override fun onFailure(apiError: ApiError?) {
            // errorMsg wins; detailMsg is used only when errorMsg is null, and both may be null.
            val msg = apiError?.errorMsg ?: apiError?.detailMsg
            loginContext.callback?.onFailure(loginType, LoginError(msg))
            ToastUtils.show(msg)
        }

        fun handleUserInfo(userInfo: UserInfoBean?) {
            // A null userInfo is still reported as success and passed through unchanged.
            loginContext.callback?.onSuccess(loginType, userInfo)
        }
    }
}
