package app.repository

import api.ApiCallback
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.common.util.ToastUtils
import com.evnozo.yuejian.bean.UserCenterBean
import rx.CallAdapterHelper

/** Loads the signed-in user's center (profile, membership, profiles, banners): GET v1/user/center. */
class UserCenterRepository private constructor() {

    /** Hands the center to [onLoaded] while [owner] lives; a failure shows the server's message. */
    fun fetchUserCenter(owner: Any?, onLoaded: (UserCenterBean) -> Unit) {
        NetworkServiceInitializer.newService.getUserCenter()
            .compose(CallAdapterHelper.bindLifecycle(owner))
            .subscribe(object : ApiCallback<UserCenterBean>() {
                override fun onSuccess(data: UserCenterBean?) {
                    data?.let(onLoaded)
                }

                override fun onError(error: ApiError?) {
                    ToastUtils.show(error?.message)
                }
            })
    }

    companion object {
        private val instance = UserCenterRepository()

        @JvmStatic
        fun getInstance(): UserCenterRepository = instance
    }
}
