/*
 * Singleton entry point for user data requests: loadUserInfo, loadVipInfo and submitUserInfo each
 * call ApiModule's service bound to the view's lifecycle and hand the response to the matching
 * callback class. The $default methods fill omitted callbacks with the no-op function singletons.
 * The isLevel helpers test an optional level against inclusive ranges.
 */
package app.user.info;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean;

import io.reactivex.rxjava3.core.Observable;

import rx.CallAdapterHelper;
import app.remote.ApiModule;

import ui.BaseView;

public final class UserInfoModifier {

    // 默认参数：mask 第2位、第3位分别表示成功、失败回调使用空实现
    public static void loadUserInfo$default(UserInfoModifier modifier, BaseView view, Function1 onSuccess, Function1 onFailure, int mask, Object marker) {
        modifier.loadUserInfo(view,
                (mask & 2) != 0 ? NoopUserInfoConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? NoopResultConsumer.INSTANCE : onFailure);
    }

    // 默认参数：mask 第2位、第3位分别表示成功、失败回调使用空实现
    public static void loadVipInfo$default(UserInfoModifier modifier, BaseView view, Function1 onSuccess, Function1 onFailure, int mask, Object marker) {
        modifier.loadVipInfo(view,
                (mask & 2) != 0 ? NoopVipConsumer.INSTANCE : onSuccess,
                (mask & 4) != 0 ? NoopErrorHandler.INSTANCE : onFailure);
    }

    public final void loadUserInfo(BaseView view, Function1 onSuccess, Function1 onFailure) {
        // Both callbacks must be non-null; view is not checked here and goes straight to
        // CallAdapterHelper.bindLifecycle.
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");

        ApiModule.INSTANCE.getNewService().getUserInfo()
                .k(CallAdapterHelper.bindLifecycle(view))
                .b(new LoadUserInfoCallback(onSuccess, onFailure));
    }

    public final void loadVipInfo(BaseView view, Function1 onSuccess, Function1 onFailure) {
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFailure, "onFailure");

        ApiModule.INSTANCE.getNewService().getVipInfo()
                .k(CallAdapterHelper.bindLifecycle(view))
                .b(new LoadVipInfoCallback(onSuccess, onFailure));
    }


    public final boolean isLevelOneToFour(Integer num) {
        // Inclusive at both ends: 1 and 4 give true, while 0, 5 and null give false.
        return num != null && new IntRange(1, 4).contains(num);
    }

    public final boolean isLevelThreeToFour(Integer num) {
        return num != null && new IntRange(3, 4).contains(num);
    }

    public final boolean isLevelOneToTwo(Integer num) {
        return num != null && new IntRange(1, 2).contains(num);
    }

    public final void submitUserInfo(BaseView view, ModifyUserInfoCommitBean modifyUserInfoCommitBean, Function0 callBack) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(modifyUserInfoCommitBean, "modifyUserInfoCommitBean");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        Observable observable = ApiModule.INSTANCE
                .getNewService()
                .modifyUserInfo(modifyUserInfoCommitBean)
                .k(CallAdapterHelper.bindLifecycle(view));

        // With a null observable nothing is sent and callBack is never run.
        if (observable != null) {
            observable.subscribe(new SubmitUserInfoCallback(callBack));
        }
    }

    public static final UserInfoModifier INSTANCE = new UserInfoModifier();
}
