/*
 * Gives typed access to layout toast_consult_memory_clear_failed, whose RoundLinearLayout root
 * holds one required text view. Both inflate overloads pass the inflated root to bind. Bind
 * performs a single lookup and throws if the text view is missing.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ToastConsultMemoryClearFailedBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvClearMemoryFailedToast;

    /**
     * Private; only bind builds instances, after checking the text view is non-null.
     */
    private ToastConsultMemoryClearFailedBinding(@NonNull RoundLinearLayout rootView,
            @NonNull AppCompatTextView tvClearMemoryFailedToast) {
        this.rootView = rootView;
        this.tvClearMemoryFailedToast = tvClearMemoryFailedToast;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastConsultMemoryClearFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastConsultMemoryClearFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.toast_consult_memory_clear_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastConsultMemoryClearFailedBinding bind(@NonNull View rootView) {
        // With only one required child, a plain null check is enough; the cast fails if the view
        // with this id is not an AppCompatTextView.
        AppCompatTextView tvClearMemoryFailedToast = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvClearMemoryFailedToast);
        if (tvClearMemoryFailedToast == null) {
            // getResourceName gives the id's package:type/entry name for the message.
            String missingId = rootView.getResources().getResourceName(R.id.tvClearMemoryFailedToast);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast throws ClassCastException unless the layout's root is a RoundLinearLayout.
        return new ToastConsultMemoryClearFailedBinding((RoundLinearLayout) rootView, tvClearMemoryFailedToast);
    }
}
