/*
 * Wraps layout view_astro_settings_switch, whose root view is itself a SwitchButton. It has no
 * child fields, so binding means only checking the root for null and casting it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.switchbutton.SwitchButton;
import com.evnozo.yuejian.R;

public final class ViewAstroSettingsSwitchBinding implements ViewBinding {
    @NonNull
    private final SwitchButton rootView;

    private ViewAstroSettingsSwitchBinding(@NonNull SwitchButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SwitchButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAstroSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives addView.
     */
    @NonNull
    public static ViewAstroSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the SwitchButton root; the addView
        // below does the optional attach.
        View root = inflater.inflate(R.layout.view_astro_settings_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAstroSettingsSwitchBinding bind(@NonNull View rootView) {
        // Explicit runtime null check, since the @NonNull annotation alone does not stop a null
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's root is not a SwitchButton.
        return new ViewAstroSettingsSwitchBinding((SwitchButton) rootView);
    }
}
