/*
 * Sends a profile edit through the network service bound to the given progress activity's
 * lifecycle. On success it folds the returned nickname and avatar into the stored login user info,
 * saves it, and then hands the server DTO to the caller. On failure it only shows a toast. Two
 * range checks for nullable status codes sit alongside.
 */
package app.user.edit

import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper
import app.ui.activity.ProgressActivity
import app.common.util.ToastUtils
import com.synonor.common.bean.UserInfoDTO
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean
import app.auth.NetworkServiceInitializer

object UserInfoEditor {

    /**
     * Null gives false, and the range is inclusive: 4 gives true and 5 gives false.
     */
    fun isStatusBetween1And4(status: Int?): Boolean {
        val range = IntRange(1, 4)
        return status != null && status in range
    }

    fun isStatusBetween1And2(status: Int?): Boolean {
        val range = IntRange(1, 2)
        return status != null && status in range
    }

    fun commitUserInfo(
        progressActivity: ProgressActivity?,
        modifyUserInfoCommitBean: ModifyUserInfoCommitBean,
        callBack: (UserInfoDTO?) -> Unit
    ) {
        val newService = NetworkServiceInitializer.newService
        val compose = newService.updateUserInfo(modifyUserInfoCommitBean)
            .compose(CallAdapterHelper.bindLifecycle(progressActivity))
        // The callback runs only on success, so after an error the caller hears nothing beyond the
        // toast.
        compose?.subscribe(object : ApiCallback<UserInfoDTO?>() {
            override fun onSuccess(data: UserInfoDTO?) {
                mergeUserInfo(data)
            }

            override fun onError(error: ApiError?) {
                ToastUtils.show(error?.message)
            }

            private fun mergeUserInfo(dto: UserInfoDTO?) {
                val updatedUserInfo = LoginUtils.userInfo.apply {
                    // The nickname is copied only when the submitted bean carried a non-empty
                    // userName, but the avatar is always overwritten, even with null when the
                    // response is null.
                    if (!modifyUserInfoCommitBean.userName.isNullOrEmpty()) {
                        user?.nickname = dto?.nickname
                    }
                    user?.avatar = dto?.avatar
                }
                // The merged info is saved before the caller is notified, so the callback sees the
                // stored values.
                LoginUtils.saveUserInfo(updatedUserInfo)
                callBack.invoke(dto)
            }
        })
    }
}
