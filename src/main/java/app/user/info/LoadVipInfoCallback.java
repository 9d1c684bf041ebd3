/*
 * Handles the VIP info response by passing a non-null DTO straight to onSuccess without touching
 * stored user data; on error it toasts the message and passes the error, possibly null, to
 * onFailure.
 */
package app.user.info;

import kotlin.jvm.functions.Function1;

import api.ApiCallback;
import api.ApiError;

import com.synonor.common.bean.UserInfoDTO;

import app.common.util.ToastUtils;

public final class LoadVipInfoCallback extends ApiCallback {

    public final Function1 onSuccess;
    public final Function1 onFailure;

    public LoadVipInfoCallback(Function1 onSuccess,
                               Function1 onFailure) {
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

    public void handleVipInfo(UserInfoDTO userInfoDTO) {
        // A null body calls neither callback.
        if (userInfoDTO != null) {
            onSuccess.invoke(userInfoDTO);
        }
    }
}
