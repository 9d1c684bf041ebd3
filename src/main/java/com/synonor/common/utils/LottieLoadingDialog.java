/*
 * Shows an undimmed loading dialog that plays a Lottie animation above a text label. Text given to
 * setDialogProgressText is only kept in mTitle and applied when onCreateView inflates the layout,
 * falling back to the common loading string when none was set. setAgainDialogProgressText also
 * updates a label that already exists. show starts the animation after the base dialog is shown
 * and dismiss cancels it, and both skip that step while no view has been created.
 */
package com.synonor.common.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.base.dialog.BaseDialog;
import com.synonor.common.R;

public final class LottieLoadingDialog extends BaseDialog {
    private LottieAnimationView lottieAnimLoading;
    private TextView tvProgressContent;
    /**
     * Pending label text; null means the default loading string is shown.
     */
    private String mTitle;



    public LottieLoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LottieAnimationView animationView = this.lottieAnimLoading;
        if (animationView != null) {
            animationView.cancelAnimation();
        }

    }

    @Override
    public View onCreateView() {
        View view = View.inflate(this.getContext(), R.layout.dialog_lottie_loading, (ViewGroup)null);
        this.lottieAnimLoading = (LottieAnimationView)view.findViewById(R.id.lottieAnimLoading);
        this.tvProgressContent = (TextView)view.findViewById(R.id.tvProgressContent);
        LottieAnimationView animationView = this.lottieAnimLoading;
        if (animationView != null) {
            animationView.setAnimation("loading.json");
        }

        TextView contentView = this.tvProgressContent;
        if (contentView != null) {
            if (this.mTitle == null) {
                contentView.setText(this.getContext().getString(R.string.common_loading));
            } else {
                contentView.setText(this.mTitle);
            }
        }

        return view;
    }

    @Override
    public void setUiBeforShow() {
        Window window = this.getWindow();
        if (window != null) {
            // A dim amount of zero leaves the content behind the dialog fully visible.
            window.setDimAmount(0.0F);
        }
        this.widthScale(0.0F);
        this.heightScale(0.0F);

    }

    @Override
    public void show() {
        super.show();
        LottieAnimationView animationView = this.lottieAnimLoading;
        if (animationView != null) {
            animationView.playAnimation();
        }

    }


    public final void setAgainDialogProgressText(String content) {
        this.mTitle = content;
        TextView contentView = this.tvProgressContent;
        if (contentView == null) {
            return;
        }

        contentView.setText(content);
    }

    public final void setDialogProgressText(String content) {
        // Affects only a view not yet created; once the dialog is built, use
        // setAgainDialogProgressText to change the label.
        this.mTitle = content;
    }
}
