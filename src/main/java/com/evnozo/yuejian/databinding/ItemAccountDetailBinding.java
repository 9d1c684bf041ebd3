/*
 * Binds the item_account_detail row layout, a ConstraintLayout root with six required children: a
 * RoundFrameLayout, an icon, a Space and three text views. The single-argument inflate returns a
 * detached root, and the three-argument one can attach it to a parent. Both route through bind,
 * which resolves the children in a fixed order.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemAccountDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundFrameLayout bg;

    @NonNull
    public final AppCompatImageView ivIcon;

    /**
     * A Space draws nothing, yet it is bound like any other child, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatTextView tvCreateTime;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemAccountDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundFrameLayout bg, @NonNull AppCompatImageView ivIcon,
            @NonNull Space spacer, @NonNull AppCompatTextView tvCreateTime,
            @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivIcon = ivIcon;
        this.spacer = spacer;
        this.tvCreateTime = tvCreateTime;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is inflated with no parent, so its own layout_ attributes are not turned into
     * params. A container that needs the row's layout_ sizes has to use the three-argument form
     * with attachToParent false.
     */
    @NonNull
    public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never lets the inflater attach. When attachToParent is true it adds the root itself, which
     * needs a non-null parent.
     */
    @NonNull
    public static ItemAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountDetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // A null lookup breaks to the throw with id unchanged. For example, with tv_num absent,
        // tv_title is never looked up and the message names tv_num.
        missingId: {
            id = R.id.bg;
            RoundFrameLayout bg = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            AppCompatTextView tvCreateTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view passed in is a
            // ConstraintLayout.
            return new ItemAccountDetailBinding((ConstraintLayout) rootView, bg, ivIcon, spacer,
                    tvCreateTime, tvNum, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
