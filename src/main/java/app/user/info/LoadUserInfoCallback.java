/*
 * Handles the user info response: on success it merges selected fields from the server copy into
 * the locally stored user, then passes the server copy to onSuccess; on error it shows the message
 * as a toast and passes the error to onFailure.
 */
package app.user.info;

import kotlin.jvm.functions.Function1;

import api.ApiCallback;
import api.ApiError;

import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.bean.UserInfoDTO;
import com.synonor.common.utils.LoginUtils;

import app.common.util.ToastUtils;

public final class LoadUserInfoCallback extends ApiCallback {

    public final Function1 onSuccess;
    public final Function1 onFailure;

    public LoadUserInfoCallback(Function1 onSuccess, Function1 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInfoDTO userInfoDTO = (UserInfoDTO) obj;
        updateUserInfo(userInfoDTO);
    }

    @Override
    public void onError(ApiError apiError) {
        ToastUtils.show(apiError != null
                ? apiError.message : null);
        // Runs even when apiError is null, so onFailure receives null in that case.
        onFailure.invoke(apiError);
    }

    /**
     * A null response calls neither callback. Only vip, the friend caldelio flag, birth time and
     * picture are copied. Other stored fields are kept.
     */
    public void updateUserInfo(UserInfoDTO userInfo) {
        if (userInfo != null) {
            Function1 onSuccess = this.onSuccess;
            // The stored bean is read once and changed in place; each step reads its DTO again and
            // skips that field when there is no stored DTO.
            UserInfoBean userInfoBean = LoginUtils.INSTANCE.getUserInfo();
            UserInfoDTO userInfoDTO = userInfoBean.getUserInfoDTO();
            if (userInfoDTO != null) {
                userInfoDTO.setVip(userInfo.isVip());
            }

            UserInfoDTO userInfoDTO2 = userInfoBean.getUserInfoDTO();
            if (userInfoDTO2 != null) {
                userInfoDTO2.setExistFriendCaldelio(userInfo.isExistFriendCaldelio());
            }
            UserInfoDTO userInfoDTO3 = userInfoBean.getUserInfoDTO();
            if (userInfoDTO3 != null) {
                userInfoDTO3.setBirthTime(userInfo.getBirthTime());
            }

            UserInfoDTO userInfoDTO4 = userInfoBean.getUserInfoDTO();
            if (userInfoDTO4 != null) {
                userInfoDTO4.setUserPicture(userInfo.getUserPicture());
            }

            // The bean is saved and onSuccess called even when the stored DTO was null and no
            // field was copied.
            LoginUtils.INSTANCE.saveUserInfo(userInfoBean);
            onSuccess.invoke(userInfo);
        }
    }
}
