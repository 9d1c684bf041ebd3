package login

import android.app.Activity
import androidx.fragment.app.Fragment
import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.login.SmsLoginHandler
import app.login.WechatLoginHandler
import app.quicklogin.QuickLoginAction
import com.evnozo.yuejian.bean.FetchVerifyCodeBean
import com.evnozo.yuejian.bean.UserCenterBean
import com.evnozo.yuejian.login.loginHelper.LoginData
import com.synonor.common.bean.UserInfoBean
import com.synonor.common.utils.LoginUtils
import rx.CallAdapterHelper
import com.evnozo.yuejian.utils.requireLoginForFragment

/**
 * Logs in through the LoginHandler of each login type ("phone": SMS code, "accessToken": the saved
 * token, "thirdLogin": WeChat), stores the session a login returns, and reads the user centre.
 */
object LoginManager {

    @JvmField
    val instance: LoginManager = this

    @JvmStatic
    fun getInstance(): LoginManager = this

    private val handlers: Map<String, LoginHandler> = mapOf(
        "phone" to SmsLoginHandler(),
        "accessToken" to QuickLoginAction(),
        "thirdLogin" to WechatLoginHandler(),
    )

    /** A login type with no handler here fails. */
    @JvmOverloads
    fun loginWithData(
        loginType: String,
        data: LoginData?,
        onSuccess: (UserInfoBean?) -> Unit = {},
        onError: (LoginError?) -> Unit = {},
        activity: Activity? = null,
    ) {
        val callback = object : LoginCallback {
            override fun onSuccess(loginType: String, userInfo: UserInfoBean?) {
                // A new account without a nickname is kept without its id until its profile is
                // created (ProfileActivity), as ValidateCodeActivity does for a bound phone.
                if (userInfo?.user?.nickname.isNullOrEmpty()) userInfo?.user?.id = null
                LoginUtils.saveUserInfo(userInfo)
                onSuccess(userInfo)
            }

            override fun onFailure(loginType: String, error: LoginError?) {
                onError(error)
            }
        }
        val handler = handlers[loginType] ?: return callback.onFailure(loginType, LoginError(null))
        handler.login(LoginContext(loginType, data, activity, callback))
    }

    fun loginByType(loginType: String, platform: String) {
        loginWithData(loginType, null)
    }

    /** Binds (create) or changes (update) the phone number of the account with an SMS code. */
    @JvmOverloads
    fun requestLogin(
        identityType: String,
        phone: String,
        code: String?,
        verifyCodeType: String?,
        owner: Any?,
        onSuccess: (UserInfoBean?) -> Unit,
        onError: (ApiError?) -> Unit = {},
    ) {
        val body = FormBodyBuilder.create()
            .add("identityType", identityType)
            .add("identifier", phone)
            .add("credential", code)
            .build()
        val service = NetworkServiceInitializer.newService
        val call = if (verifyCodeType == "updateAuthorization") {
            service.updateUserAuthorization(body)
        } else {
            service.createUserAuthorization(body)
        }
        call.compose(CallAdapterHelper.bindLifecycle(owner)).subscribe(object : ApiCallback<UserInfoBean>() {
            override fun onSuccess(data: UserInfoBean?) = onSuccess(data)

            override fun onError(error: ApiError?) = onError(error)
        })
    }

    /** Asks the gateway to send an SMS code of the given type to the phone. */
    @JvmOverloads
    fun fetchVerifyCode(
        isVoice: Boolean = false,
        type: String?,
        mobilePhone: String?,
        lifecycleOwner: Any?,
        onSuccess: (FetchVerifyCodeBean?) -> Unit,
        onError: (ApiError?) -> Unit = {},
    ) {
        val body = FormBodyBuilder.create()
            .add("type", type)
            .add("mobilePhone", mobilePhone)
            .build()
        NetworkServiceInitializer.newService.sendVerifyCode(body)
            .compose(CallAdapterHelper.bindLifecycle(lifecycleOwner))
            .subscribe(object : ApiCallback<FetchVerifyCodeBean>() {
                override fun onSuccess(data: FetchVerifyCodeBean?) = onSuccess(data)

                override fun onError(error: ApiError?) = onError(error)
            })
    }

    /** Reads the user centre (user, privilege) of the logged-in account. */
    @JvmOverloads
    /**
     * Asks for a login when none is kept, then tells [onResult] whether the account has its own chart
     * (the user center's type 1), as the screens that need the chart first decide.
     */
    fun requireLogin(fragment: Fragment, onResult: (Boolean) -> Unit, observeLifecycle: Boolean) =
        fragment.requireLoginForFragment(observeLifecycle) { fetchUserCenter(fragment, { onResult(it.type == 1) }) }

    fun fetchUserCenter(
        owner: Any?,
        onSuccess: (UserCenterBean) -> Unit = {},
        onError: (ApiError?) -> Unit = {},
    ) {
        NetworkServiceInitializer.newService.getUserCenter()
            .compose(CallAdapterHelper.bindLifecycle(owner))
            .subscribe(object : ApiCallback<UserCenterBean>() {
                override fun onSuccess(data: UserCenterBean?) {
                    if (data != null) onSuccess(data)
                }

                override fun onError(error: ApiError?) = onError(error)
            })
    }
}
