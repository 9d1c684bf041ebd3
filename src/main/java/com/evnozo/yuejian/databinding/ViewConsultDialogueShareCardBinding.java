/*
 * Gives typed access to layout view_consult_dialogue_share_card: image views, a Lottie animation
 * view, a bordered frame, text views and the card root. Both inflate overloads pass the inflated
 * root to bind. Bind looks up ten children by id in a fixed order, stops at the first missing one
 * and throws NullPointerException naming it. The root must be a RoundConstraintLayout. It is
 * exposed twice, as getRoot and as shareCardRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Built only by bind, so every public field is a non-null view of its declared class.
 */
public final class ViewConsultDialogueShareCardBinding implements ViewBinding {
    /**
     * Same object as shareCardRoot; bind passes one reference for both.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBottomRight;

    @NonNull
    public final AppCompatImageView ivShareContent;

    /**
     * A LottieAnimationView despite the iv prefix; bind casts it as such, so the layout must use
     * that class for this id.
     */
    @NonNull
    public final LottieAnimationView ivShareElf;

    @NonNull
    public final AppCompatImageView ivShareQr;

    @NonNull
    public final AppCompatImageView ivTopLeft;

    /**
     * Not looked up by id: bind takes it from the root view itself. For that reason bind never
     * sets id to this field and no missing-view error can name it.
     */
    @NonNull
    public final RoundConstraintLayout shareCardRoot;

    @NonNull
    public final RoundFrameLayout shareElfBorderView;

    @NonNull
    public final AppCompatTextView tvDownloadHint;

    @NonNull
    public final AppCompatTextView tvProductSubtitle;

    @NonNull
    public final AppCompatTextView tvShareSubtitle;

    @NonNull
    public final RoundTextView tvShareTitle;

    /**
     * Private; bind is the only caller and passes the root both as rootView and as shareCardRoot.
     */
    private ViewConsultDialogueShareCardBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull AppCompatImageView ivBottomRight, @NonNull AppCompatImageView ivShareContent,
            @NonNull LottieAnimationView ivShareElf, @NonNull AppCompatImageView ivShareQr,
            @NonNull AppCompatImageView ivTopLeft, @NonNull RoundConstraintLayout shareCardRoot,
            @NonNull RoundFrameLayout shareElfBorderView, @NonNull AppCompatTextView tvDownloadHint,
            @NonNull AppCompatTextView tvProductSubtitle, @NonNull AppCompatTextView tvShareSubtitle,
            @NonNull RoundTextView tvShareTitle) {
        this.rootView = rootView;
        this.ivBottomRight = ivBottomRight;
        this.ivShareContent = ivShareContent;
        this.ivShareElf = ivShareElf;
        this.ivShareQr = ivShareQr;
        this.ivTopLeft = ivTopLeft;
        this.shareCardRoot = shareCardRoot;
        this.shareElfBorderView = shareElfBorderView;
        this.tvDownloadHint = tvDownloadHint;
        this.tvProductSubtitle = tvProductSubtitle;
        this.tvShareSubtitle = tvShareSubtitle;
        this.tvShareTitle = tvShareTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewConsultDialogueShareCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static ViewConsultDialogueShareCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false gives the root layout parameters suited to parent while returning the
        // root, so bind receives the card root and not the parent.
        View root = inflater.inflate(R.layout.view_consult_dialogue_share_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewConsultDialogueShareCardBinding bind(@NonNull View rootView) {
        // Id of the lookup in progress; the exception reports whichever lookup returned null.
        int id;
        // Any null result leaves the nest and hits the break; only the innermost branch returns.
        missingId: {
            // The order is ivBottomRight, ivShareContent, ivShareElf, ivShareQr, ivTopLeft, then
            // the border view and the four text views. For example, if ivShareQr is the first
            // missing view, the message names ivShareQr and ivTopLeft onward are never looked up.
            id = R.id.ivBottomRight;
            AppCompatImageView ivBottomRight = (AppCompatImageView) ViewFinder.findView(rootView, R.id.ivBottomRight);
            if (ivBottomRight != null) {
                id = R.id.ivShareContent;
                AppCompatImageView ivShareContent = (AppCompatImageView) ViewFinder.findView(rootView, R.id.ivShareContent);
                if (ivShareContent != null) {
                    id = R.id.ivShareElf;
                    LottieAnimationView ivShareElf = (LottieAnimationView) ViewFinder.findView(rootView, R.id.ivShareElf);
                    if (ivShareElf != null) {
                        id = R.id.ivShareQr;
                        AppCompatImageView ivShareQr = (AppCompatImageView) ViewFinder.findView(rootView, R.id.ivShareQr);
                        if (ivShareQr != null) {
                            id = R.id.ivTopLeft;
                            AppCompatImageView ivTopLeft = (AppCompatImageView) ViewFinder.findView(rootView, R.id.ivTopLeft);
                            if (ivTopLeft != null) {
                                // Unlike the other single-root bindings, this cast runs partway
                                // through. It happens only after the first five lookups succeed,
                                // and it throws ClassCastException if the root is not a
                                // RoundConstraintLayout. id is not changed because no lookup
                                // happens here.
                                RoundConstraintLayout shareCardRoot = (RoundConstraintLayout) rootView;

                                // Lookups resume after the root cast, so a missing view from here
                                // on is reported only if the root cast succeeded.
                                id = R.id.shareElfBorderView;
                                RoundFrameLayout shareElfBorderView = (RoundFrameLayout) ViewFinder.findView(rootView, R.id.shareElfBorderView);
                                if (shareElfBorderView != null) {
                                    id = R.id.tvDownloadHint;
                                    AppCompatTextView tvDownloadHint = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvDownloadHint);
                                    if (tvDownloadHint != null) {
                                        id = R.id.tvProductSubtitle;
                                        AppCompatTextView tvProductSubtitle = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvProductSubtitle);
                                        if (tvProductSubtitle != null) {
                                            id = R.id.tvShareSubtitle;
                                            AppCompatTextView tvShareSubtitle = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvShareSubtitle);
                                            if (tvShareSubtitle != null) {
                                                id = R.id.tvShareTitle;
                                                RoundTextView tvShareTitle = (RoundTextView) ViewFinder.findView(rootView, R.id.tvShareTitle);
                                                if (tvShareTitle != null) {
                                                    // shareCardRoot is passed both as the root and as
                                                    // the named field, so getRoot() and shareCardRoot
                                                    // are the same object.
                                                    return new ViewConsultDialogueShareCardBinding(shareCardRoot, ivBottomRight,
                                                            ivShareContent, ivShareElf, ivShareQr, ivTopLeft,
                                                            shareCardRoot, shareElfBorderView, tvDownloadHint,
                                                            tvProductSubtitle, tvShareSubtitle, tvShareTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failing id into its package:type/entry name; an id unknown to these resources
        // throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
