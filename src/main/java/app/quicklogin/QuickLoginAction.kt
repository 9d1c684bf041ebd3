/*
 * Sends quick-login parameters to the login endpoint as a form body and reports the result through
 * the context's callback. If the login data is missing or of the wrong type, it fails at once with
 * a fixed message and a toast, and no request is made. Otherwise the request is bound to the
 * activity's lifecycle. Success and error are both passed on with the same login type.
 */
package app.quicklogin

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.ui.activity.ProgressActivity
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.common.util.ToastUtils
import com.synonor.common.bean.UserInfoBean
import com.evnozo.yuejian.login.login.quick.QuickLoginData
import login.LoginContext
import login.LoginError
import login.LoginHandler

class QuickLoginAction : LoginHandler {
    override fun login(config: LoginContext) {
        // When the context gives no type, "accessToken" is used, so every callback below receives
        // a non-null type.
        val loginType = config.loginType ?: "accessToken"
        val data = config.loginData as? QuickLoginData
        if (data == null) {
            val error = LoginError("快捷登录参数异常")
            config.callback?.onFailure(loginType, error)
            ToastUtils.show("快捷登录参数异常")
            return
        }
        val body = FormBodyBuilder.create()
            .addParams(data.getParamHashMap())
            .build()

        val request = NetworkServiceInitializer.getNewService()
            .loginUser(body)
            .compose(CallAdapterHelper.bindLifecycle(config.activity))
        request.subscribe(object : ApiCallback<UserInfoBean>() {
            override fun onSuccess(bean: UserInfoBean) {
                config.callback?.onSuccess(loginType, bean)
            }

            override fun onError(error: ApiError?) {
                // Uses message first and then errorMessage; the text is null only when both are
                // null or the error itself is null.
                val message = error?.message ?: error?.errorMessage
                config.callback?.onFailure(loginType, LoginError(message))
                ToastUtils.show(message)
            }
        })

    }
}
