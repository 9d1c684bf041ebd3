/*
 * Handles the response to a user info update: a success replaces the stored user DTO with the
 * server copy, keeping the locally held accompany day, then saves it and runs the callback; an
 * error only shows a toast.
 */
package app.user.info;

import kotlin.jvm.functions.Function0;

import api.ApiCallback;
import api.ApiError;

import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.bean.UserInfoDTO;
import com.synonor.common.utils.LoginUtils;

import app.common.util.ToastUtils;

public final class SubmitUserInfoCallback extends ApiCallback {
    public final Function0 callback;

    public SubmitUserInfoCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInfoDTO userInfoDTO = (UserInfoDTO) obj;
        updateUserInfo(userInfoDTO);
    }

    @Override
    public void onError(ApiError apiError) {
        // The callback is not run here, so a failed submit gives the caller no completion call.
        ToastUtils.show(apiError != null
                ? apiError.message : null);
    }

    public void updateUserInfo(UserInfoDTO userInfoDTO) {
        UserInfoBean userInfoBean = LoginUtils.INSTANCE.getUserInfo();
        if (userInfoDTO != null) {
            UserInfoDTO userInfoDTO1 = userInfoBean.getUserInfoDTO();
            userInfoDTO.setAccompanyDay(userInfoDTO1 != null
                    ? userInfoDTO1.getAccompanyDay() : null);
        }

        // Also runs for a null response, which clears the stored DTO before saving and calling
        // back.
        userInfoBean.setUserInfoDTO(userInfoDTO);
        LoginUtils.INSTANCE.saveUserInfo(userInfoBean);
        callback.invoke();
    }
}
