package com.synonor.common.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.synonor.base.dialog.BaseDialog;
import com.synonor.common.databinding.PlatformDialogProgressBinding;

/** Progress dialog: a spinning wheel above a line of text. */
public class ProgressWheelDialog extends BaseDialog {

    private PlatformDialogProgressBinding binding;
    private String mText;

    public ProgressWheelDialog(Context context) {
        this(context, true);
    }

    public ProgressWheelDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView() {
        binding = PlatformDialogProgressBinding.inflate(LayoutInflater.from(getContext()));
        binding.dialogProgressText.setText(mText);
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
    }

    /** Sets the text under the wheel, now if the view exists, else when it is made. */
    public void setDialogProgressText(String text) {
        mText = text;
        if (binding != null) {
            binding.dialogProgressText.setText(text);
        }
    }
}
