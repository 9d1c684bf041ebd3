/*
 * Handles the continue button of AppUpdateChecker's off-Wi-Fi prompt by starting the download,
 * with the same rule as the direct path there: without an Activity context a toast is shown and
 * nothing is downloaded.
 */
package app.support;

import app.common.util.ToastUtils;
import listener.ButtonClickCallback;
import updater.UpdateDialog;

import android.app.Activity;
import android.content.Context;

public final class UpdateConfirmListener extends ButtonClickCallback {
    public final AppUpdateChecker checker;
    public final UpdateDialog updateDialog;

    public UpdateConfirmListener(AppUpdateChecker checker, UpdateDialog updateDialog) {
        this.checker = checker;
        this.updateDialog = updateDialog;
    }

    @Override
    public void onBtnClick() {
        Context context = AppUpdateChecker.contextOf(checker);
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            ToastUtils.showLong("请稍后再试");
        } else if (updateDialog != null) {
            updateDialog.startDownload();
        }

    }
}
