/*
 * Builds and shows the app's centered popups and keeps one shared progress dialog in a static
 * slot. Each popup method configures a fresh CenterPopupBuilder with the same white card, message
 * styling, 0.75 width scale and enter/exit animations, calls show(), and only then attaches button
 * callbacks before returning the builder to the caller. Most popup methods return null when the
 * context is null. The progress methods post their work to the UI thread through ThreadUtils.
 * showProgressDialog first dismisses and clears whatever is in the slot, then creates either a
 * LottieLoadingDialog or a ProgressWheelDialog depending on AppConfig.getOsId().
 * dismissProgressDialog closes that dialog and clears the slot, while showAndGetProgressDialog
 * creates a dialog that is never stored in the slot.
 */
package com.synonor.common.utils;

import app.common.util.AppActivityStack;
import app.common.util.AppContext;

import app.bootstrap.AppConfig;

import thread.ThreadUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import popup.CenterPopupBuilder;

import com.synonor.base.dialog.BaseDialog;
import com.synonor.common.R;

import res.ResourceUtils;

import enteranim.EnterAnimation;

import exitanim.ExitAnimation;

import listener.ButtonClickCallback;

/**
 * Static-only helper; its only state is the single progress-dialog slot, which every progress
 * method reads or replaces.
 */
public class DialogUtils {

    /**
     * 进度条dialog
     */
    private static BaseDialog mProgressDialog;

    /**
     * Throwing here as well as making the constructor private means even reflective instantiation
     * fails.
     */
    private DialogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The slot is cleared only by dismissProgressDialog, by showProgressDialog or by this class's
     * setter. It may therefore still reference a dialog that is no longer visible, which is why
     * the readers below also check isShowing().
     */
    public static BaseDialog getProgressDialog() {
        return mProgressDialog;
    }

    /**
     * Replaces the slot without dismissing the previous dialog, so a caller must close the old one
     * first, as showProgressDialog does before installing a new one.
     */
    public static void setProgressDialog(BaseDialog progressDialog) {
        mProgressDialog = progressDialog;
    }

    /**
     * 关闭进度条dialog
     */
    public static void dismissProgressDialog() {
        // Posted to the UI thread so it can be called from background threads. The null and
        // showing check runs inside the runnable, so it sees any dialog installed by a
        // showProgressDialog call posted before it.
        ThreadUtils.INSTANCE.runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                // Lottie dialogs are closed through their own dismissImmediately; any other
                // BaseDialog in the slot is closed through superDismiss.
                if (mProgressDialog instanceof LottieLoadingDialog){
                    ((LottieLoadingDialog) mProgressDialog).dismissImmediately();
                }else{
                    mProgressDialog.superDismiss();
                }
                // The slot is cleared only inside the showing branch, so a dialog that exists but
                // is not showing stays referenced.
                mProgressDialog = null;
            }
        });
    }

    /**
     * Reads the field directly on the calling thread without posting. It therefore does not yet
     * reflect a showProgressDialog call whose runnable has not run.
     */
    public static boolean isProgressDialogShowing(){
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Runs synchronously, while dialog creation in showProgressDialog is posted. Calling this
     * right after showProgressDialog from another thread can find the old dialog or null, and the
     * text is then silently dropped. Dialog types other than the two handled here are also
     * ignored.
     */
    public static void setDialogProgressText(String text) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (mProgressDialog instanceof LottieLoadingDialog){
                ((LottieLoadingDialog) mProgressDialog).setAgainDialogProgressText(text);
            }else if (mProgressDialog instanceof ProgressWheelDialog){
                ((ProgressWheelDialog) mProgressDialog).setDialogProgressText(text);
            }
        }
    }

    public static ProgressWheelDialog showAndGetProgressDialog(
        Context context, String text, boolean cancelable) {
        // The dialog is not put in the shared slot, so dismissProgressDialog will not close it;
        // the caller owns the returned instance. The cancelable flag is passed both to the
        // constructor and to setCancelable.
        ProgressWheelDialog progressWheelDialog = new ProgressWheelDialog(context, cancelable);
        progressWheelDialog.setDialogProgressText(text);
        progressWheelDialog.setCancelable(cancelable);
        // Touches outside never close it, whatever the cancelable flag says.
        progressWheelDialog.setCanceledOnTouchOutside(false);
        progressWheelDialog
            .showAnim(new EnterAnimation())
            .dismissAnim(new ExitAnimation())
            .widthScale(0.75f)
            .show();
        return progressWheelDialog;
    }

    /**
     * 默认确认弹框
     *
     * @param context  上下文
     * @param title    提示信息
     * @param listener 回调
     */
    public static CenterPopupBuilder showConfirmDialog(
        Context context, String title, String btnText, ButtonClickCallback listener) {
        // A null context yields null instead of a builder, so callers must null-check the result
        // before using it.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        // The message is limited to one line. A single button shows btnText in the accent colour.
        dialog
            .setHasTitle(false)
            .setBackgroundColor(
                ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(title)
            .setMessageLines(1)
            .setMessageColor(
                    ResourceUtils.getColor(
                            context, R.color.common_color_333333))
            .setMessageSize(16)
            .setButtonCornerRadius(16, 16)
            .setButtonText(btnText)
            .setButtonColors(ResourceUtils.getColor(context, R.color.colorAccent))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // The single callback is attached after show() returns.
        dialog.setButtonClickCallbacks(listener);
        return dialog;
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context  上下文
     * @param message  提示信息
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context, String message, ButtonClickCallback listener) {
        // Same null-context rule as above: the result is null and nothing is shown.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        // No button text is set here, so the builder's own default labels are used. Unlike the
        // other two-button popups, this one uses a corner radius of 2 instead of 10.
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(2)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonColors(
                ResourceUtils.getColor(
                    context, R.color.common_color_333333),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // The first button gets an empty callback, so only the second button reaches the caller's
        // listener.
        dialog.setButtonClickCallbacks(
                new ButtonClickCallback() {
                    @Override
                    public void onBtnClick() {
                    }
                },
                listener);
        return dialog;
    }

    /**
     * 默认单按钮dialog
     *
     * @param context  上下文
     * @param message  提示信息
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultOneBtnDialog(
        Context context, String message, String btnText, ButtonClickCallback listener) {
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
                .setHasTitle(false)
                .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
                .setCornerRadius(10)
                .setGravity(Gravity.CENTER)
                .setMessage(message)
                .setMessageLines(1)
                .setMessageColor(
                        ResourceUtils.getColor(context, R.color.common_color_333333))
                .setMessageSize(18)
                .setButtonCornerRadius(18, 18)
                .setButtonText(btnText)
                .setButtonColors(ResourceUtils.getColor(context, R.color.colorAccent))
                .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
                .show();
        // A null listener leaves the button without an attached callback instead of passing null
        // to the builder.
        if (listener != null){
            dialog.setButtonClickCallbacks(listener);
        }
        return dialog;
    }

    /**
     * Title and message are each limited to one line. The title uses size 18 and the message size
     * 14, and setButtonCornerRadius takes a single value here instead of two.
     */
    public static CenterPopupBuilder showDefaultOneBtnWithTitleDialog(
            Context context, String title, String message, String btnText, ButtonClickCallback listener) {
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
                .setHasTitle(true)
                .setTitleLines(1)
                .setTitle(title)
                .setTitleSize(18)
                .setTitleColor(ResourceUtils.getColor(context, R.color.common_color_333333))
                .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
                .setCornerRadius(10)
                .setGravity(Gravity.CENTER)
                .setMessage(message)
                .setMessageLines(1)
                .setMessageColor(
                        ResourceUtils.getColor(context, R.color.common_color_333333))
                .setMessageSize(14)
                .setButtonCornerRadius(18)
                .setButtonText(btnText)
                .setButtonColors(ResourceUtils.getColor(context, R.color.colorAccent))
                .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
                .show();
        if (listener != null){
            dialog.setButtonClickCallbacks(listener);
        }
        return dialog;
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context 上下文
     * @param title   标题
     * @param message 提示信息
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultTitleDialog(
        Context context, String title, String message, ButtonClickCallback listener) {
        // No null-context guard precedes construction here. All colours are parsed from literal
        // hex strings at call time instead of being read from resources.
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
            .setHasTitle(true)
            .setTitle(title)
            .setTitleLines(1)
            .setTitleDividerHeight(0.5f)
            .setTitleDividerColor(Color.parseColor("#dadada"))
            .setTitleSize(24)
            .setTitleColor(Color.parseColor("#ff3a32"))
            .setBackgroundColor(Color.parseColor("#ffffff"))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(Color.parseColor("#222222"))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonColors(Color.parseColor("#666666"), Color.parseColor("#f20028"))
            .setDividerColor(Color.parseColor("#dadada"))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // As in the other two-button popups, the first button gets a no-op callback and the
        // listener is attached to the second.
        dialog.setButtonClickCallbacks(
                new ButtonClickCallback() {
                    @Override
                    public void onBtnClick() {
                    }
                },
                listener);
        return dialog;
    }

    /***
     * 圆形进度弹框
     * @param context 上下文
     * @param tip 提示文字
     */
    public static void showProgressDialog(Context context, String tip) {
        // Defaults to a cancelable dialog.
        showProgressDialog(context, tip, true);
    }

    /***
     * 圆形进度弹框
     * @param context 上下文
     * @param tip 提示文字
     * @param cancelable 是否可以取消弹框 true 可以取消，false 不可以取消
     */
    public static void showProgressDialog(
        final Context context, final String tip, final boolean cancelable) {
        // Returns without posting anything when there is no context, so the slot is left
        // untouched.
        if (context == null) {
            return;
        }
        ThreadUtils.INSTANCE.runOnUiThread(
            new Runnable() {
                @Override
                public void run() {
                    // Any previous dialog is dismissed and the slot cleared before a new one is
                    // created. This keeps at most one dialog referenced, even when show calls come
                    // in quickly one after another.
                    if (getProgressDialog() != null) {
                        getProgressDialog().dismiss();
                        setProgressDialog(null);
                    }
                    if (context != null) {
                        try {
                            // The dialog type depends on comparing the OS id with a fixed value.
                            // Putting the constant first means a null id simply selects the
                            // ProgressWheelDialog branch.
                            if ("1002".equals(AppConfig.getOsId())){
                                setProgressDialog(new LottieLoadingDialog(context));
                                ((LottieLoadingDialog) getProgressDialog()).setDialogProgressText(tip);
                            }else{
                                setProgressDialog(new ProgressWheelDialog(context));
                                ((ProgressWheelDialog) getProgressDialog()).setDialogProgressText(tip);
                            }
                            // Cancelable and outside-touch settings are applied through the
                            // BaseDialog reference, so they hold for whichever type was created.
                            getProgressDialog().setCancelable(cancelable);
                            getProgressDialog().setCanceledOnTouchOutside(false);
                            getProgressDialog()
                                .showAnim(new EnterAnimation())
                                .dismissAnim(new ExitAnimation())
                                .show();
                        } catch (Exception e) {
                            // A failure during construction or show is only printed. The slot may
                            // then hold a dialog that never showed, so isProgressDialogShowing
                            // returns false while the field is non-null.
                            e.printStackTrace();
                        }
                    }
                }
            });
    }

    /**
     * Uses the top activity as the context. If the stack yields null, the overload returns early
     * and nothing is shown. The loading text is read through the application context.
     */
    public static void showProgressDialog() {
        showProgressDialog(
            AppActivityStack.getInstance().getTopActivity(),
            AppContext.getContext().getString(R.string.platform_loading));
    }

    /**
     * The boolean is forwarded as the cancelable flag of the three-argument overload.
     */
    public static void showProgressDialog(boolean animatedToast) {
        showProgressDialog(
            AppActivityStack.getInstance().getTopActivity(),
            AppContext.getContext().getString(R.string.platform_loading), animatedToast);
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context  上下文
     * @param message  提示信息
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context, String message, String btnText, ButtonClickCallback listener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        // The first button's label is the literal cancel text, and btnText becomes the second
        // label.
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonText("取消",btnText)
            .setButtonColors(
                ResourceUtils.getColor(
                        context, R.color.common_color_333333),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // The empty first callback pairs with the literal cancel label. The listener sits in the
        // second position, the same position btnText takes in setButtonText.
        dialog.setButtonClickCallbacks(
            new ButtonClickCallback() {
                @Override
                public void onBtnClick() {
                }
            },
            listener);
        return dialog;
    }

    /**
     * 默认单按钮dialog
     *
     * @param context  上下文
     * @param message  提示信息
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultOneBtnDialog(
        Context context, String message, String btnText, boolean canceledOnBackPressed, ButtonClickCallback listener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
                .setHasTitle(false)
                .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
                .setCornerRadius(10)
                .setGravity(Gravity.CENTER)
                .setMessage(message)
                .setMessageLines(1)
                .setMessageColor(
                        ResourceUtils.getColor(context, R.color.common_color_333333))
                .setMessageSize(18)
                .setButtonCornerRadius(18, 18)
                .setButtonText(btnText)
                .setButtonColors(ResourceUtils.getColor(context, R.color.colorAccent))
                .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
                .show();
        // The boolean is applied through setCanceledOnTouchOutside after show(), so it only
        // controls dismissal by touching outside the card.
        dialog.setCanceledOnTouchOutside(canceledOnBackPressed);
        // A null listener leaves the button without an attached callback.
        if (listener != null){
            dialog.setButtonClickCallbacks(listener);
        }
        return dialog;
    }


    /**
     * 默认双确定-取消dialog
     *
     * @param context 上下文
     * @param message 提示信息
     * @param commitStr 确认按钮文字
     * @param cancelStr 取消按钮文字
     * @param listener dialog提示回调
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context,
        String message,
        String commitStr,
        String cancelStr,
        ButtonClickCallback listener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        // commitStr is the first label and cancelStr the second. The first button uses the
        // common_color_F6F6F6 resource and the second the accent colour.
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonText(commitStr, cancelStr)
            .setButtonColors(
                ResourceUtils.getColor(context, R.color.common_color_F6F6F6),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // The listener goes in the second position, the same position cancelStr takes in
        // setButtonText. The first button gets a no-op callback.
        dialog.setButtonClickCallbacks(
                new ButtonClickCallback() {
                    @Override
                    public void onBtnClick() {
                    }
                },
                listener);
        return dialog;
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context         上下文
     * @param message         提示信息
     * @param commitStr       确认按钮文字
     * @param cancelStr       取消按钮文字
     * @param sureBtnListener 确认按钮点击事件
     * @param cancelListener  取消按钮点击事件
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context,
        String message,
        String commitStr,
        String cancelStr,
        ButtonClickCallback sureBtnListener,
        ButtonClickCallback cancelListener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonText(commitStr, cancelStr)
            .setButtonColors(
                ResourceUtils.getColor(context, R.color.common_color_F6F6F6),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // cancelListener is passed first, the position commitStr takes in setButtonText.
        // sureBtnListener is passed second, alongside cancelStr.
        dialog.setButtonClickCallbacks(cancelListener, sureBtnListener);
        return dialog;
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context                  上下文
     * @param message                  提示信息
     * @param commitStr                确认按钮文字
     * @param cancelStr                取消按钮文字
     * @param canceledOnBackPressed    是否可取消
     * @param sureBtnListener          确认按钮点击事件
     * @param btnCommitClickListener   取消按钮点击事件
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context,
        String message,
        String commitStr,
        String cancelStr,
        boolean canceledOnBackPressed,
        ButtonClickCallback sureBtnListener,
        ButtonClickCallback btnCommitClickListener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonText(commitStr, cancelStr)
            .setButtonColors(
                ResourceUtils.getColor(context, R.color.common_color_F6F6F6),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // The boolean is applied through setCanceledOnTouchOutside after show(), so it only
        // governs dismissal by touches outside the card.
        dialog.setCanceledOnTouchOutside(canceledOnBackPressed);
        // btnCommitClickListener is passed first, alongside commitStr. sureBtnListener is passed
        // second, alongside cancelStr.
        dialog.setButtonClickCallbacks(btnCommitClickListener, sureBtnListener);
        return dialog;
    }

    /**
     * 默认双确定-取消dialog
     *
     * @param context  上下文
     * @param message  提示信息
     */
    public static CenterPopupBuilder showDefaultDialog(
        Context context,
        String message,
        ButtonClickCallback cancelListener,
        ButtonClickCallback btnCommitClickListener) {
        // Returns null for a null context and shows nothing.
        if (context == null) {
            return null;
        }
        CenterPopupBuilder dialog = new CenterPopupBuilder(context);
        // No button labels are set, so the builder's default texts appear on both buttons.
        dialog
            .setHasTitle(false)
            .setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
            .setCornerRadius(10)
            .setGravity(Gravity.CENTER)
            .setMessage(message)
            .setMessageColor(
                ResourceUtils.getColor(context, R.color.common_color_333333))
            .setMessageSize(18)
            .setButtonCornerRadius(18, 18)
            .setButtonColors(
                ResourceUtils.getColor(context, R.color.common_color_F6F6F6),
                ResourceUtils.getColor(context, R.color.colorAccent))
            .setDividerColor(ResourceUtils.getColor(context, R.color.common_color_F6F6F6))
            .widthScale(0.75f).showAnim(new EnterAnimation()).dismissAnim(new ExitAnimation())
            .show();
        // btnCommitClickListener is passed first and cancelListener second. This is the reverse of
        // the parameter order in the method signature.
        dialog.setButtonClickCallbacks(btnCommitClickListener, cancelListener);
        return dialog;
    }
}
