/*
 * Wraps layout view_astro_sheet_surface, whose root is a RoundLinearLayout. It has no child
 * fields, so bind only rejects null and casts the root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class ViewAstroSheetSurfaceBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    private ViewAstroSheetSurfaceBinding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAstroSheetSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false; otherwise addView dereferences
     * it.
     */
    @NonNull
    public static ViewAstroSheetSurfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the root itself, with layout
        // parameters built from parent if one is given.
        View root = inflater.inflate(R.layout.view_astro_sheet_surface, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAstroSheetSurfaceBinding bind(@NonNull View rootView) {
        // The annotation is not checked at run time, so a null root is rejected here with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException.
        return new ViewAstroSheetSurfaceBinding((RoundLinearLayout) rootView);
    }
}
