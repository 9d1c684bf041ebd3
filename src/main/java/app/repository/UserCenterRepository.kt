package app.repository

import app.common.util.ToastUtils
import com.evnozo.yuejian.bean.UserCenterBean
import login.LoginManager

/** The signed-in user's center (profile, membership, profiles, banners), read through LoginManager. */
class UserCenterRepository private constructor() {

    /** Hands the center to [onLoaded] while [owner] lives; a failure shows the server's message when [showError]. */
    @JvmOverloads
    fun fetchUserCenter(owner: Any?, onLoaded: (UserCenterBean) -> Unit, showError: Boolean = true) {
        LoginManager.fetchUserCenter(owner, onLoaded) { error -> if (showError) ToastUtils.show(error?.message) }
    }

    /** True when the user's own birth date is filled in. */
    fun hasBirthInfo(userCenter: UserCenterBean?): Boolean = !userCenter?.user?.birthDay.isNullOrBlank()

    /** Loads the center and tells [onChecked] whether the birth info is complete. */
    fun checkBirthInfo(owner: Any?, onChecked: (Boolean) -> Unit, showError: Boolean = true) =
        fetchUserCenter(owner, { onChecked(hasBirthInfo(it)) }, showError)

    companion object {
        private val instance = UserCenterRepository()

        @JvmStatic
        fun getInstance(): UserCenterRepository = instance
    }
}
