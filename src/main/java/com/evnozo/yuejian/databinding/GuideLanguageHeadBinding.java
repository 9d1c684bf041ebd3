/*
 * Wraps the guide_language_head layout, a LinearLayout holding a title text view and a value text
 * view, and exposes both as fields. Callers either inflate the layout through an inflate method,
 * which ends in bind, or pass an already inflated view straight to bind. bind resolves each child
 * by resource id in turn and builds the binding only once both are found.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class GuideLanguageHeadBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvValue;

    private GuideLanguageHeadBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideLanguageHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideLanguageHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params. The add below happens only when asked for, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.guide_language_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideLanguageHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. Breaking out of this labelled block
        // therefore leaves id naming the first missing view, and tvValue is searched only after
        // tvTitle was found.
        missingId: {
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvValue;
            AppCompatTextView tvValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new GuideLanguageHeadBinding((LinearLayout) rootView, tvTitle, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
