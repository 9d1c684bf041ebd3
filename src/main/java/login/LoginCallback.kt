package login

import com.synonor.common.bean.UserInfoBean

/** Told how a login of the given type ended. */
interface LoginCallback {
    fun onSuccess(loginType: String, userInfo: UserInfoBean?)

    fun onFailure(loginType: String, error: LoginError?)
}
