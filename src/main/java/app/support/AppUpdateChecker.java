/*
 * Asks the server whether a newer app version exists and, when one does, shows an update dialog
 * that downloads the package, asking first when the device is off Wi-Fi. Results leave through two
 * optional callbacks: onResultCallback gets a message string, and onDismissCallback gets true once
 * the flow ends without an open update. The confirm and cancel buttons of the off-Wi-Fi prompt are
 * handled by UpdateConfirmListener and UpdateCancelListener, which reach back through contextOf
 * and the shared UpdateDialog. A download only starts when the context is an Activity.
 */
package app.support;

import app.common.util.AppContext;
import app.util.CardStateHelper;
import app.util.NetworkUtils;
import app.common.util.ToastUtils;
import res.ResourceUtils;

import rx.CallAdapterHelper;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import dialog.DialogBuilder;
import exitanim.ExitAnimation;
import enteranim.EnterAnimation;

import com.synonor.utils.AppInfo;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.bean.VersionInfoBean;

import app.remote.ApiModule;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import api.ApiCallback;
import api.ApiError;
import updateconfig.UpdateDialogConfig;
import updater.UpdateDialog;

public final class AppUpdateChecker {

    /**
     * Receives true when the check fails, when no update is offered, or when a non-forced update
     * dialog is dismissed; it is not called when a forced update's dialog is dismissed.
     */
    public Function1 onDismissCallback;
    /**
     * Receives the error message, possibly null, on failure, or a fixed up-to-date message when
     * the server offers no update.
     */
    public Function1 onResultCallback;

    /**
     * Used for the dialogs and colors; the download only starts when this is an Activity.
     */
    public Context context;

    public AppUpdateChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Static accessor that lets UpdateConfirmListener read the checker's context when its button
     * is pressed.
     */
    public static final Context contextOf(AppUpdateChecker checker) {
        return checker.context;
    }

    /**
     * Fires the version request; both callback fields are read when the response arrives, not when
     * this method is called.
     */
    public final void checkForUpdate() {
        ApiModule.INSTANCE.getNewService()
                .getVersionUpdate()
                .compose(CallAdapterHelper.bindLifecycle())
                .subscribe(new ApiCallback<VersionInfoBean>() {
                    @Override
                    public void onSuccess(VersionInfoBean result) {
                        handleVersionInfo(result);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure, dismissal is reported before the result, the reverse of the
                        // order in the no-update path.
                        Function1 function1 = AppUpdateChecker.this.getOnDismissCallback();
                        if (function1 != null) {
                            function1.invoke(true);
                        }
                        function1 = AppUpdateChecker.this.getOnResultCallback();
                        if (function1 != null) {
                            // A null error still invokes the result callback, passing null.
                            function1.invoke(error != null ? error.getMessage() : null);
                        }
                    }

                    public void handleVersionInfo(VersionInfoBean result) {
                        // A null body ends the flow silently, and neither callback fires.
                        if (result != null) {
                            Integer isUpdate = result.isUpdate();
                            // Only an isUpdate of exactly 1 counts as an update; null, 0 or any
                            // other number takes the up-to-date path.
                            if (isUpdate != null && isUpdate == 1) {
                                showUpdateDialog(
                                        result.getNewVersionCode(),
                                        result.getNewVersionUpdateContent(),
                                        result.getNewVersionDownloadUrl(),
                                        CardStateHelper.INSTANCE.toBoolean(result.getNewForceUpdate()),
                                        result.getMd5()
                                );
                            } else {
                                Function1 function1 = AppUpdateChecker.this.getOnResultCallback();
                                if (function1 != null) {
                                    function1.invoke("已是最新版本");
                                }
                                function1 = AppUpdateChecker.this.getOnDismissCallback();
                                if (function1 != null) {
                                    function1.invoke(true);
                                }
                            }
                        }
                    }
                });
    }

    public final Function1 getOnResultCallback() {
        return onResultCallback;
    }

    public final Function1 getOnDismissCallback() {
        return onDismissCallback;
    }

    public final void setOnResultCallback(Function1 onResultCallback) {
        this.onResultCallback = onResultCallback;
    }

    /**
     * Builds and shows the update dialog; forceUpdate goes to the config and the cancel listener,
     * and it decides whether dismissal is reported.
     */
    public final void showUpdateDialog(
            String versionCode,
            String updateContent,
            String downloadUrl,
            boolean forceUpdate,
            String md5
    ) {
        UpdateDialog updateDialog = UpdateDialog.create(context);
        UpdateDialogConfig config = new UpdateDialogConfig().
                setCancelable(true).
                setCanceledOnTouchOutside(true).
                setButtonColor(ResourceUtils.getColor(context, R.color.pink_deep)). // 设置按钮颜色
                setTextColor(0xffffffff). // 设置文本颜色
                setShowClose(false). // 设置是否显示关闭图标
                setShowDivider(false). // 设置是否显示分割线
                setForceUpdate(forceUpdate).
                setOnResult((which, allow) -> {
                    // Only button index 0 is acted on; any other index is ignored.
                    if (which != 0) {
                        return;
                    }
                    // 非WiFi环境下先确认是否继续更新
                    if (!NetworkUtils.isWifi() && allow) {
                        // Off Wi-Fi with allow set, a second prompt is shown instead of
                        // downloading; on Wi-Fi, or when allow is false, control falls through to
                        // the direct download below.
                        DialogBuilder dialogBuilder = new DialogBuilder(context);
                        dialogBuilder
                                .setCancelable(false)
                                .setConfirmTextColor(ResourceUtils.getColor(context, R.color.blue_webview_btn))
                                .setRadius(2.0F)
                                .setGravity(Gravity.CENTER)
                                .setTitle(AppContext.getContext().getString(R.string.update_is_downloading))
                                .setTitleColor(ResourceUtils.getColor(context, R.color.black))
                                .setTitleSize(17.0F)
                                .setPadding(18.0F, 18.0F)
                                .setButtons("继续更新", "暂不更新")
                                .setButtonColors(ResourceUtils.getColor(context, R.color.pink_deep), ResourceUtils.getColor(context, R.color.black))
                                .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
                                .widthScale(0.75F)
                                .showAnim(new EnterAnimation())
                                .dismissAnim(new ExitAnimation())
                                .show();
                        // Listeners are attached after show(): confirm starts the download through
                        // the checker's context, and cancel closes the update dialog only for an
                        // optional update.
                        dialogBuilder.setListeners(new UpdateConfirmListener(this, updateDialog), new UpdateCancelListener(forceUpdate, updateDialog));
                        // Returning here keeps the download from starting before the user answers
                        // the prompt.
                        return;
                    }
                    // Same rule as UpdateConfirmListener: without an Activity context a toast is
                    // shown and nothing is downloaded.
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity == null) {
                        ToastUtils.showLong("请稍后再试");
                    } else if (updateDialog != null) {
                        updateDialog.startDownload();
                    }
                });

        if (updateDialog != null) {
            updateDialog.setOnDismissListener(() -> {
                // A forced update's dismissal is not reported, so a caller waiting on
                // onDismissCallback keeps waiting.
                if (!forceUpdate) {
                    Function1 function1 = AppUpdateChecker.this.getOnDismissCallback();
                    if (function1 != null) {
                        function1.invoke(true);
                    }
                }

            });
        }

        // The file is saved as the app name plus ".apk", and the URL, version, release notes and
        // MD5 go to the dialog with the config built above.
        updateDialog.
                setFileName(AppInfo.getAppName() + ".apk").
                setDownloadUrl(downloadUrl).
                setThemeRes(2131755008).
                setCancelable(true).
                setConfig(config).
                setVersionCode(versionCode).
                setContent(updateContent).
                setMd5(md5).
                show();
    }

}
