/*
 * Binds the photo-recognition layout to typed references for its loading, result and error areas,
 * two balance rows, a card list, a Lottie animation and a media3 player view. Either inflate
 * overload produces an unattached tree, attaches it by hand when asked, and defers to bind. bind
 * resolves twenty-seven ids under the root in a fixed order and feeds them, with the cast root, to
 * the private constructor. The fields are final and never null once built, so callers can use them
 * without null checks. Any absent id aborts binding with a NullPointerException naming that id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.AnalyzeTypingLoadingView;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityTarotPhotoRecognitionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundFrameLayout bgKeyView;

    @NonNull
    public final RoundTextView btErrorPrimary;

    @NonNull
    public final RoundTextView btNext;

    /**
     * Despite its bt prefix this is declared as a plain AppCompatTextView, unlike btNext and
     * btErrorPrimary, which are RoundTextView; code that treats it as a RoundTextView needs the
     * declared type changed here and in bind.
     */
    @NonNull
    public final AppCompatTextView btRetake;

    @NonNull
    public final ConstraintLayout errorContainer;

    /**
     * A ConstraintLayout Guideline is a zero-size positioning helper that is not drawn, yet it is
     * bound like any other view, so its id must exist for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivErrorIllustration;

    @NonNull
    public final AppCompatImageView ivKeyIcon;

    @NonNull
    public final AppCompatImageView ivTimeIcon;

    @NonNull
    public final ConstraintLayout keyViewGroup;

    /**
     * A ConstraintLayout Group has no children of its own; its visibility is applied to the
     * sibling views it references inside the same ConstraintLayout.
     */
    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final LottieAnimationView lottieIntro;

    @NonNull
    public final LinearLayout photoQualityTipsGroup;

    /**
     * Like loadingGroup, a Group's visibility overrides that of the views it references, so
     * setting one of those views' visibility directly can be undone when the group is laid out
     * again.
     */
    @NonNull
    public final Group resultGroup;

    @NonNull
    public final RecyclerView rvCards;

    /**
     * Holds a media3 PlayerView despite its name; bind casts to PlayerView, so the entry under
     * surface_view must be one.
     */
    @NonNull
    public final PlayerView surfaceView;

    @NonNull
    public final ConstraintLayout timesViewGroup;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvErrorDesc;

    @NonNull
    public final RoundTextView tvErrorTitle;

    @NonNull
    public final AppCompatTextView tvKeyBalance;

    /**
     * Declared as AnalyzeTypingLoadingView rather than a text view class, so its API comes from
     * that widget and not from TextView unless it extends it.
     */
    @NonNull
    public final AnalyzeTypingLoadingView tvLoading;

    @NonNull
    public final AppCompatTextView tvPreviewOriginal;

    @NonNull
    public final AppCompatTextView tvResultDesc;

    @NonNull
    public final RoundTextView tvResultTitle;

    @NonNull
    public final AppCompatTextView tvTimeBalance;

    /**
     * Takes the root plus the twenty-seven looked-up views in the same order bind fetches them;
     * bind is the only caller.
     */
    private ActivityTarotPhotoRecognitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundFrameLayout bgKeyView, @NonNull RoundTextView btErrorPrimary,
            @NonNull RoundTextView btNext, @NonNull AppCompatTextView btRetake,
            @NonNull ConstraintLayout errorContainer, @NonNull Guideline guideline,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivErrorIllustration,
            @NonNull AppCompatImageView ivKeyIcon, @NonNull AppCompatImageView ivTimeIcon,
            @NonNull ConstraintLayout keyViewGroup, @NonNull Group loadingGroup,
            @NonNull LottieAnimationView lottieIntro, @NonNull LinearLayout photoQualityTipsGroup,
            @NonNull Group resultGroup, @NonNull RecyclerView rvCards, @NonNull PlayerView surfaceView,
            @NonNull ConstraintLayout timesViewGroup, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvErrorDesc, @NonNull RoundTextView tvErrorTitle,
            @NonNull AppCompatTextView tvKeyBalance, @NonNull AnalyzeTypingLoadingView tvLoading,
            @NonNull AppCompatTextView tvPreviewOriginal, @NonNull AppCompatTextView tvResultDesc,
            @NonNull RoundTextView tvResultTitle, @NonNull AppCompatTextView tvTimeBalance) {
        this.rootView = rootView;
        this.bgKeyView = bgKeyView;
        this.btErrorPrimary = btErrorPrimary;
        this.btNext = btNext;
        this.btRetake = btRetake;
        this.errorContainer = errorContainer;
        this.guideline = guideline;
        this.ivAdd = ivAdd;
        this.ivErrorIllustration = ivErrorIllustration;
        this.ivKeyIcon = ivKeyIcon;
        this.ivTimeIcon = ivTimeIcon;
        this.keyViewGroup = keyViewGroup;
        this.loadingGroup = loadingGroup;
        this.lottieIntro = lottieIntro;
        this.photoQualityTipsGroup = photoQualityTipsGroup;
        this.resultGroup = resultGroup;
        this.rvCards = rvCards;
        this.surfaceView = surfaceView;
        this.timesViewGroup = timesViewGroup;
        this.toolbar = toolbar;
        this.tvErrorDesc = tvErrorDesc;
        this.tvErrorTitle = tvErrorTitle;
        this.tvKeyBalance = tvKeyBalance;
        this.tvLoading = tvLoading;
        this.tvPreviewOriginal = tvPreviewOriginal;
        this.tvResultDesc = tvResultDesc;
        this.tvResultTitle = tvResultTitle;
        this.tvTimeBalance = tvTimeBalance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTarotPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to become layout
        // parameters against.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; passing true with a null parent fails
     * at addView.
     */
    @NonNull
    public static ActivityTarotPhotoRecognitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root; with true it would
        // return parent, which bind would then cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_tarot_photo_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated trees and externally supplied ones pass through the same checked lookups.
        return bind(root);
    }

    @NonNull
    public static ActivityTarotPhotoRecognitionBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break anywhere below exits with id still set to the lookup that failed, so the message
        // names that exact view; the block can only end through the return or a break.
        missingId: {
            id = R.id.bg_key_view;
            // Each cast assumes the declared class; a view of another class under this id throws
            // ClassCastException before the null check is reached.
            RoundFrameLayout bgKeyView = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bgKeyView == null) {
                break missingId;
            }

            id = R.id.bt_error_primary;
            RoundTextView btErrorPrimary = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (btErrorPrimary == null) {
                break missingId;
            }

            id = R.id.bt_next;
            RoundTextView btNext = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.bt_retake;
            AppCompatTextView btRetake = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (btRetake == null) {
                break missingId;
            }

            id = R.id.error_container;
            ConstraintLayout errorContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Helper views such as this Guideline and the two Groups need real ids in the layout,
            // since they are looked up and null-checked like visible views.
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_error_illustration;
            AppCompatImageView ivErrorIllustration = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivErrorIllustration == null) {
                break missingId;
            }

            id = R.id.iv_key_icon;
            AppCompatImageView ivKeyIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivKeyIcon == null) {
                break missingId;
            }

            id = R.id.iv_time_icon;
            AppCompatImageView ivTimeIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivTimeIcon == null) {
                break missingId;
            }

            id = R.id.key_view_group;
            ConstraintLayout keyViewGroup = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (keyViewGroup == null) {
                break missingId;
            }

            id = R.id.loading_group;
            Group loadingGroup = (Group) ViewFinder.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = R.id.lottie_intro;
            LottieAnimationView lottieIntro = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
            if (lottieIntro == null) {
                break missingId;
            }

            id = R.id.photo_quality_tips_group;
            LinearLayout photoQualityTipsGroup = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (photoQualityTipsGroup == null) {
                break missingId;
            }

            id = R.id.result_group;
            Group resultGroup = (Group) ViewFinder.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            id = R.id.rv_cards;
            RecyclerView rvCards = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.surface_view;
            // The cast is to PlayerView regardless of the surface_view id.
            PlayerView surfaceView = (PlayerView) ViewFinder.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.times_view_group;
            ConstraintLayout timesViewGroup = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (timesViewGroup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_error_desc;
            AppCompatTextView tvErrorDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvErrorDesc == null) {
                break missingId;
            }

            id = R.id.tv_error_title;
            RoundTextView tvErrorTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvErrorTitle == null) {
                break missingId;
            }

            id = R.id.tv_key_balance;
            AppCompatTextView tvKeyBalance = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvKeyBalance == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            AnalyzeTypingLoadingView tvLoading = (AnalyzeTypingLoadingView) ViewFinder.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            id = R.id.tv_preview_original;
            AppCompatTextView tvPreviewOriginal = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPreviewOriginal == null) {
                break missingId;
            }

            id = R.id.tv_result_desc;
            AppCompatTextView tvResultDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvResultDesc == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            RoundTextView tvResultTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_balance;
            AppCompatTextView tvTimeBalance = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTimeBalance == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so only the layout's top-level ConstraintLayout may
            // be passed; the cast runs only after all twenty-seven lookups succeed.
            return new ActivityTarotPhotoRecognitionBinding((ConstraintLayout) rootView, bgKeyView,
                    btErrorPrimary, btNext, btRetake, errorContainer, guideline, ivAdd,
                    ivErrorIllustration, ivKeyIcon, ivTimeIcon, keyViewGroup, loadingGroup,
                    lottieIntro, photoQualityTipsGroup, resultGroup, rvCards, surfaceView,
                    timesViewGroup, toolbar, tvErrorDesc, tvErrorTitle, tvKeyBalance, tvLoading,
                    tvPreviewOriginal, tvResultDesc, tvResultTitle, tvTimeBalance);
        }
        // Turns the failing id into package:id/entry form. If bt_next and tv_loading are both
        // missing, the message names only bt_next, because lookups stop at the first failure and
        // bt_next is fetched earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
