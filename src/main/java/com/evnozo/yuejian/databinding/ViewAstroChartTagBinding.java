/*
 * Wraps layout view_astro_chart_tag, whose root is a RoundLinearLayout. It exposes no child views,
 * so bind only checks for null and casts the root.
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

public final class ViewAstroChartTagBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    private ViewAstroChartTagBinding(@NonNull RoundLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAstroChartTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent with a null parent throws at addView.
     */
    @NonNull
    public static ViewAstroChartTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root while still giving it
        // layout parameters for parent.
        View root = inflater.inflate(R.layout.view_astro_chart_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAstroChartTagBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this explicit check gives a null argument a
        // named error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a RoundLinearLayout.
        return new ViewAstroChartTagBinding((RoundLinearLayout) rootView);
    }
}
