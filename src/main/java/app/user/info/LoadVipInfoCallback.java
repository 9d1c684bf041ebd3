package app.user.info;

import N7.l_2;

import api.ApiCallback;
import api.ApiError;

import com.synonor.common.bean.UserInfoDTO;

import app.common.util.ToastUtils;

public final class LoadVipInfoCallback extends ApiCallback {

    public final l_2 onSuccess;
    public final l_2 onFailure;

    public LoadVipInfoCallback(l_2 onSuccess,
                               l_2 onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void onSuccess(Object obj) {
        UserInfoDTO userInfoDTO = (UserInfoDTO) obj;
        handleVipInfo(userInfoDTO);
    }

    @Override
    public void onError(ApiError apiError) {
        ToastUtils.show(apiError != null
                ? apiError.message : null);
        onFailure.invoke(apiError);
    }

    /**
     * The stored user is not updated here. A null response calls neither callback.
     */
    public void handleVipInfo(UserInfoDTO userInfoDTO) {
        if (userInfoDTO != null) {
            onSuccess.invoke(userInfoDTO);
        }
    }
}
