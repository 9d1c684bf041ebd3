/*
 * Binds the item_caldelio_tag layout, whose root is itself a RoundTextView, so no child lookup by
 * id is needed.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemCaldelioTagBinding implements ViewBinding {
    @NonNull
    private final RoundTextView rootView;

    @NonNull
    public final RoundTextView tvText;

    private ItemCaldelioTagBinding(@NonNull RoundTextView rootView,
            @NonNull RoundTextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RoundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCaldelioTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCaldelioTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params. addView below then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_caldelio_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCaldelioTagBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly, with the parameter name as the message, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the text view, so tvText and getRoot return the same object. A root
        // of any other type throws ClassCastException here.
        RoundTextView tvText = (RoundTextView) rootView;

        return new ItemCaldelioTagBinding((RoundTextView) rootView, tvText);
    }
}
