package app.user.info;

import N7.l_2;

import O7.k_2;

import T7.c_2;

import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean;

import e7.g_2;

import rx.CallAdapterHelper;
import app.remote.ApiModule;

import ui.BaseView;

public final class UserInfoModifier {

    // 默认参数：mask 第2位、第3位分别表示成功、失败回调使用空实现
    public static void loadUserInfo$default(UserInfoModifier modifier, BaseView view, l_2 onSuccess, l_2 onFailure, int mask, Object marker) {
        modifier.loadUserInfo(view,
                (mask & 2) != 0 ? NoopUserInfoConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? NoopResultConsumer.INSTANCE : onFailure);
    }

    // 默认参数：mask 第2位、第3位分别表示成功、失败回调使用空实现
    public static void loadVipInfo$default(UserInfoModifier modifier, BaseView view, l_2 onSuccess, l_2 onFailure, int mask, Object marker) {
        modifier.loadVipInfo(view,
                (mask & 2) != 0 ? NoopVipConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? NoopErrorHandler.INSTANCE : onFailure);
    }

    /**
     * The request is bound to the view's lifecycle. Results are merged into the stored user by
     * LoadUserInfoCallback.
     */
    public final void loadUserInfo(BaseView view, l_2 onSuccess, l_2 onFailure) {
        k_2.g(onSuccess, "onSuccess");
        k_2.g(onFailure, "onFailure");

        ApiModule.INSTANCE.getNewService().getUserInfo()
                .k(CallAdapterHelper.bindLifecycle(view))
                .b(new LoadUserInfoCallback(onSuccess, onFailure));
    }

    public final void loadVipInfo(BaseView view, l_2 onSuccess, l_2 onFailure) {
        k_2.g(onSuccess, "onSuccess");
        k_2.g(onFailure, "onFailure");

        ApiModule.INSTANCE.getNewService().getVipInfo()
                .k(CallAdapterHelper.bindLifecycle(view))
                .b(new LoadVipInfoCallback(onSuccess, onFailure));
    }


    /**
     * A null level always gives false.
     */
    public final boolean isLevelOneToFour(Integer num) {
        return num != null && new c_2(1, 4).g(num);
    }

    public final boolean isLevelThreeToFour(Integer num) {
        return num != null && new c_2(3, 4).g(num);
    }

    public final boolean isLevelOneToTwo(Integer num) {
        return num != null && new c_2(1, 2).g(num);
    }

    /**
     * callBack runs only on success. A failure just shows a toast.
     */
    public final void submitUserInfo(BaseView view, ModifyUserInfoCommitBean modifyUserInfoCommitBean, N7.a_2 callBack) {
        k_2.g(view, "view");
        k_2.g(modifyUserInfoCommitBean, "modifyUserInfoCommitBean");
        k_2.g(callBack, "callBack");

        g_2 observable = ApiModule.INSTANCE
                .getNewService()
                .modifyUserInfo(modifyUserInfoCommitBean)
                .k(CallAdapterHelper.bindLifecycle(view));

        // The request is sent only when the lifecycle-bound observable is not null.
        if (observable != null) {
            observable.b(new SubmitUserInfoCallback(callBack));
        }
    }

    /**
     * Shared instance. The class keeps no state of its own.
     */
    public static final UserInfoModifier INSTANCE = new UserInfoModifier();
}
