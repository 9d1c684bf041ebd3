package com.synonor.base.dialog;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Base of the app's dialogs: a subclass supplies its content view, and the dialog sizes it to a
 * share of the screen and plays the enter and exit animations around show and dismiss.
 */
public abstract class BaseDialog extends Dialog {

    private float mWidthScale = 1f;
    private float mHeightScale = 0f;
    private BaseAnimator mShowAnim;
    private BaseAnimator mDismissAnim;
    private View mContentView;
    private boolean mIsDismissAnim;

    public BaseDialog(Context context) {
        super(context);
    }

    /** The dialog's content. */
    public abstract View onCreateView();

    /** Called before the dialog is shown, after the content view is made. */
    public abstract void setUiBeforShow();

    /** Width as a share of the screen width; 0 or less wraps the content. */
    public BaseDialog widthScale(float widthScale) {
        mWidthScale = widthScale;
        return this;
    }

    /** Height as a share of the screen height; 0 or less wraps the content. */
    public BaseDialog heightScale(float heightScale) {
        mHeightScale = heightScale;
        return this;
    }

    public BaseDialog showAnim(BaseAnimator showAnim) {
        mShowAnim = showAnim;
        return this;
    }

    public BaseDialog dismissAnim(BaseAnimator dismissAnim) {
        mDismissAnim = dismissAnim;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mContentView = onCreateView();
        FrameLayout container = new FrameLayout(getContext());
        container.addView(mContentView, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            int width = mWidthScale > 0 ? (int) (metrics.widthPixels * mWidthScale)
                : WindowManager.LayoutParams.WRAP_CONTENT;
            int height = mHeightScale > 0 ? (int) (metrics.heightPixels * mHeightScale)
                : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
        }
        if (mShowAnim != null && mContentView != null) {
            mShowAnim.setListener(null);
            mShowAnim.start(mContentView);
        }
    }

    /** Plays the exit animation when one is set, then closes the dialog. */
    @Override
    public void dismiss() {
        if (mDismissAnim == null || mContentView == null || !isShowing()) {
            superDismiss();
            return;
        }
        if (mIsDismissAnim) {
            return;
        }
        mIsDismissAnim = true;
        mDismissAnim.setListener(new BaseAnimator.AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissAnim = false;
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsDismissAnim = false;
                superDismiss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mDismissAnim.start(mContentView);
    }

    /** Closes the dialog at once, without the exit animation. */
    public void superDismiss() {
        super.dismiss();
    }
}
