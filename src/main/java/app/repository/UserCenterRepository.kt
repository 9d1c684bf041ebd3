package app.repository

import app.common.util.ToastUtils
import com.evnozo.yuejian.bean.UserCenterBean
import login.LoginManager

/** The signed-in user's center (profile, membership, profiles, banners), read through LoginManager. */
class UserCenterRepository private constructor() {

    /** Hands the center to [onLoaded] while [owner] lives; a failure shows the server's message. */
    fun fetchUserCenter(owner: Any?, onLoaded: (UserCenterBean) -> Unit) {
        LoginManager.fetchUserCenter(owner, onLoaded) { error -> ToastUtils.show(error?.message) }
    }

    companion object {
        private val instance = UserCenterRepository()

        @JvmStatic
        fun getInstance(): UserCenterRepository = instance
    }
}
