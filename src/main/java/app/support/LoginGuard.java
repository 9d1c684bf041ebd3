/*
 * Runs an action only for a logged-in user: if the user is already logged in it runs at once,
 * otherwise LoginActivity is launched with intercept_tag set and the action runs after a
 * successful return. The fragment and activity variants differ only in where the launch comes
 * from, and the $default entry points set checkResult to true when bit 1 of the mask is set.
 */
package app.support;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synonor.common.utils.LoginUtils;
import com.evnozo.yuejian.login.activity.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.launch.LaunchFragmentHelper;
import result.ActivityResult;

public abstract class LoginGuard {
    public static void requireFragmentLogin(final Fragment fragment, boolean checkResult, Function0 targetEventCallBack) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(targetEventCallBack, "targetEventCallBack");

        boolean checkResultFlag = checkResult;

        // Already logged in: the callback runs synchronously, and checkResult plays no part.
        if (LoginUtils.INSTANCE.isLogin()){
            targetEventCallBack.invoke();
        } else {
            // The intercept_tag extra has to come back as true in the result data for the callback
            // to run later.
            final var intent = new Intent(fragment.getContext(), LoginActivity.class);
            intent.putExtra("intercept_tag", true);
            // The result lambda captures checkResultFlag and the callback, and forwards the
            // ActivityResult to handleFragmentLoginResult.
            LaunchFragmentHelper.launchFromFragment$default(
                    fragment,
                    intent,
                    null,
                    it -> handleFragmentLoginResult(checkResultFlag, targetEventCallBack, (ActivityResult) it),
                    2,
                    null
            );
        }
    }

    /**
     * Same flow as requireFragmentLogin, launched from the activity itself.
     */
    public static void requireActivityLogin(final FragmentActivity activity, boolean checkResult, Function0 targetEventCallBack) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(targetEventCallBack, "targetEventCallBack");
        boolean checkResultFlag = checkResult;

        if (LoginUtils.INSTANCE.isLogin()){
            targetEventCallBack.invoke();
        } else {
            final var intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("intercept_tag", true);
            LaunchFragmentHelper.launchFromActivity$default(
                    activity,
                    intent,
                    null,
                    it -> handleActivityLoginResult(checkResultFlag, targetEventCallBack, (ActivityResult) it),
                    2,
                    null
            );
        }
    }

    public static void requireFragmentLogin$default(Fragment fragment, boolean checkResult, Function0 targetEventCallBack, int i, Object obj) {
        if ((i & 1) != 0) checkResult = true;
        requireFragmentLogin(fragment, checkResult, targetEventCallBack);
    }

    public static void requireActivityLogin$default(FragmentActivity activity, boolean checkResult, Function0 targetEventCallBack, int i, Object obj) {
        if ((i & 1) != 0) checkResult = true;
        requireActivityLogin(activity, checkResult, targetEventCallBack);
    }

    /**
     * Runs cb only when checkResult is true, the result code is -1 (RESULT_OK) and the returned
     * intent has intercept_tag true; with checkResult false the callback never runs after a login,
     * only when the user was already logged in.
     */
    public static final void handleActivityLoginResult(boolean checkResult, Function0 cb, ActivityResult result) {
        Intrinsics.checkNotNullParameter(cb, "$targetEventCallBack");
        Intrinsics.checkNotNullParameter(result, "it");
        if (checkResult && result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null && intent.getBooleanExtra("intercept_tag", false)) {
                cb.invoke();
            }
        }
    }

    /**
     * Same rule as handleActivityLoginResult; for example, a canceled login (result code 0) or
     * data without intercept_tag skips cb.
     */
    public static final void handleFragmentLoginResult(boolean checkResult, Function0 cb, ActivityResult result) {
        Intrinsics.checkNotNullParameter(cb, "$targetEventCallBack");
        Intrinsics.checkNotNullParameter(result, "it");
        if (checkResult && result.getResultCode() == -1) {
            Intent intent = result.getData();
            if (intent != null && intent.getBooleanExtra("intercept_tag", false)) {
                cb.invoke();
            }
        }
    }
}
