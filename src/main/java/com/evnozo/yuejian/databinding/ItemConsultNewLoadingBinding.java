/*
 * Binds the loading item: a rounded ConstraintLayout root with a Lottie animation view and a
 * shimmer text view. bind checks both ids in turn, names the first absent one in a
 * NullPointerException, and only then casts the root and builds the holder. The class only hands
 * out references; it neither starts nor configures the animation.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.view.ConsultLoadingShimmerTextView;

public final class ItemConsultNewLoadingBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RoundConstraintLayout, so callers need no cast.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView ivLoading;

    @NonNull
    public final ConsultLoadingShimmerTextView tvLoading;

    private ItemConsultNewLoadingBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull LottieAnimationView ivLoading, @NonNull ConsultLoadingShimmerTextView tvLoading) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultNewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the caller passes, so the optional parent influences
        // LayoutParams only. The addView below attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_consult_new_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // iv_loading is checked before tv_loading, so if both are absent only iv_loading appears
        // in the exception.
        missingId: {
            id = R.id.iv_loading;
            LottieAnimationView ivLoading = ViewFinder.findChildView(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            ConsultLoadingShimmerTextView tvLoading = ViewFinder.findChildView(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type surfaces as ClassCastException only
            // once both children have been found.
            return new ItemConsultNewLoadingBinding((RoundConstraintLayout) rootView, ivLoading, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
