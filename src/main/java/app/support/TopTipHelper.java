/*
 * Shows a short-lived notice at the top of an Activity, just below the status bar; a tap closes it
 * and runs the caller's callback.
 */
package app.support;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.evnozo.yuejian.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import tip.TipDialog;

/**
 * 顶部提示帮助类
 */
public final class TopTipHelper {

    public static final TopTipHelper INSTANCE = new TopTipHelper();

    /**
     * Dismisses first, so the tip is already closed when the callback runs.
     */
    public static final void onTipClick(Function0 clickListener, TipDialog tip, View view) {
        Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
        tip.dismiss();
        clickListener.invoke();
    }

    /**
     * 顶部提示
     *
     * @param activity      当前Activity
     * @param tip           要提示的消息
     * @param clickListener 点击提示时的回调
     */
    public final void showTip(Activity activity, String tip, Function0 clickListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        TipDialog tipDialog = TipDialog.with(activity);
        tipDialog.setLayoutId(R.layout.layout_top_notify);

        // The top margin equals the status bar height, so the notice sits just below it; 3000 is
        // passed as the display duration.
        tipDialog.setDuration(3000)
                .setGravity(Gravity.TOP)
                .setTopMargin(ImmersionBar.getStatusBarHeight(activity));

        tipDialog.setStyle(R.style.TopNotifyDialogAnimTheme);
        tipDialog.setCancelable(true);
        tipDialog.setAlpha(0.0F);
        // The message goes into the notify_text view of layout_top_notify.
        tipDialog.setText(R.id.notify_text, tip);

        tipDialog.setOnClickListener((tip2, view) -> onTipClick(clickListener, tip2, view));
        tipDialog.show();
    }
}
