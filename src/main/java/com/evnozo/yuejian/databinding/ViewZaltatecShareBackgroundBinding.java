/*
 * Inflates or wraps layout view_zaltatec_share_background and returns a binding around its root.
 * Both inflate overloads hand the result to bind, which only checks the root for null and casts
 * it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

/**
 * Binding for layout view_zaltatec_share_background. It holds only its RoundConstraintLayout root
 * and exposes no child views.
 */
public final class ViewZaltatecShareBackgroundBinding implements ViewBinding {
    /**
     * The only state; getRoot returns it unchanged.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    private ViewZaltatecShareBackgroundBinding(@NonNull RoundConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZaltatecShareBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static ViewZaltatecShareBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root, not the parent, while the
        // root still gets layout parameters for parent.
        View root = inflater.inflate(R.layout.view_zaltatec_share_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZaltatecShareBackgroundBinding bind(@NonNull View rootView) {
        // A null argument is rejected explicitly, since @NonNull does not stop one at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a RoundConstraintLayout.
        return new ViewZaltatecShareBackgroundBinding((RoundConstraintLayout) rootView);
    }
}
