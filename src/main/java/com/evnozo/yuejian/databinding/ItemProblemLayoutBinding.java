/*
 * Binds the item_problem_layout view tree to typed fields so callers reach its icon, problem text
 * and tag without repeated lookups. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on an existing root; bind resolves each child by id and fails fast, naming
 * the first absent one.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemProblemLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView_;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvProblem;

    @NonNull
    public final RoundTextView tvTag;

    private ItemProblemLayoutBinding(@NonNull RoundConstraintLayout rootView_,
            @NonNull AppCompatImageView ivIcon, @NonNull RoundConstraintLayout rootView,
            @NonNull AppCompatTextView tvProblem, @NonNull RoundTextView tvTag) {
        this.rootView_ = rootView_;
        this.ivIcon = ivIcon;
        this.rootView = rootView;
        this.tvProblem = tvProblem;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemProblemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProblemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from it;
        // attaching happens separately below, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_problem_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProblemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found,
        // which the exception then names.
        missingId: {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root itself serves as the layout; a root of another type throws
            // ClassCastException here, after the icon check has passed.
            RoundConstraintLayout rootLayout = (RoundConstraintLayout) rootView;

            id = R.id.tv_problem;
            AppCompatTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
            if (tvProblem == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            RoundTextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            return new ItemProblemLayoutBinding((RoundConstraintLayout) rootView, ivIcon,
                    rootLayout, tvProblem, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
