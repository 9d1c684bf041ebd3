/*
 * Binds the camera-screen layout to typed view references for its preview, shutter, flash,
 * gallery, camera-switch and saving-feedback views. Control runs from either inflate overload
 * through LayoutInflater into bind. bind resolves fourteen ids under the root and hands those
 * views, with the cast root, to the private constructor. Every field is final, so one binding
 * instance stays tied to the single view tree it was built from, and inflating again yields a new
 * instance over new views. A failed lookup ends in a NullPointerException rather than an instance
 * with null fields.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityTarotCameraBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting whatever view it is
     * given to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout bottomPanel;

    @NonNull
    public final FrameLayout captureFeedbackPanel;

    @NonNull
    public final FrameLayout guideFrameContainer;

    @NonNull
    public final AppCompatImageView ivFlash;

    @NonNull
    public final AppCompatImageView ivFrozenPreview;

    @NonNull
    public final AppCompatImageView ivGallery;

    @NonNull
    public final AppCompatImageView ivShutter;

    @NonNull
    public final AppCompatImageView ivSwitchCamera;

    @NonNull
    public final ProgressBar pbCaptureSaving;

    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCaptureSaving;

    @NonNull
    public final RoundTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleDes;

    private ActivityTarotCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout bottomPanel, @NonNull FrameLayout captureFeedbackPanel,
            @NonNull FrameLayout guideFrameContainer, @NonNull AppCompatImageView ivFlash,
            @NonNull AppCompatImageView ivFrozenPreview, @NonNull AppCompatImageView ivGallery,
            @NonNull AppCompatImageView ivShutter, @NonNull AppCompatImageView ivSwitchCamera,
            @NonNull ProgressBar pbCaptureSaving, @NonNull PreviewView previewView,
            @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvCaptureSaving,
            @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.captureFeedbackPanel = captureFeedbackPanel;
        this.guideFrameContainer = guideFrameContainer;
        this.ivFlash = ivFlash;
        this.ivFrozenPreview = ivFrozenPreview;
        this.ivGallery = ivGallery;
        this.ivShutter = ivShutter;
        this.ivSwitchCamera = ivSwitchCamera;
        this.pbCaptureSaving = pbCaptureSaving;
        this.previewView = previewView;
        this.toolbar = toolbar;
        this.tvCaptureSaving = tvCaptureSaving;
        this.tvTitle = tvTitle;
        this.tvTitleDes = tvTitleDes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build the root's layout_ attributes
     * against, so those attributes are dropped.
     */
    @NonNull
    public static ActivityTarotCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityTarotCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested. The parent still supplies
        // layout parameters, and because attaching happens by hand below, inflate returns the
        // layout's own root rather than the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_tarot_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same checked lookups as a view passed to bind
        // directly.
        return bind(root);
    }

    @NonNull
    public static ActivityTarotCameraBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Each break jumps straight to the throw below while id still holds the lookup that
        // failed. Falling off the end of the block cannot happen, because its last statement
        // returns.
        missingId: {
            id = R.id.bottom_panel;
            // Each cast assumes the view under that id has the declared class; a view of another
            // class there raises ClassCastException, not the missing-view error.
            RoundConstraintLayout bottomPanel = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.capture_feedback_panel;
            FrameLayout captureFeedbackPanel = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (captureFeedbackPanel == null) {
                break missingId;
            }

            id = R.id.guide_frame_container;
            FrameLayout guideFrameContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (guideFrameContainer == null) {
                break missingId;
            }

            id = R.id.iv_flash;
            AppCompatImageView ivFlash = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.iv_frozen_preview;
            AppCompatImageView ivFrozenPreview = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivFrozenPreview == null) {
                break missingId;
            }

            id = R.id.iv_gallery;
            AppCompatImageView ivGallery = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = R.id.iv_shutter;
            AppCompatImageView ivShutter = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivShutter == null) {
                break missingId;
            }

            id = R.id.iv_switch_camera;
            AppCompatImageView ivSwitchCamera = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }

            id = R.id.pb_capture_saving;
            ProgressBar pbCaptureSaving = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (pbCaptureSaving == null) {
                break missingId;
            }

            id = R.id.preview_view;
            PreviewView previewView = (PreviewView) ViewFinder.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_capture_saving;
            AppCompatTextView tvCaptureSaving = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCaptureSaving == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_des;
            AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitleDes == null) {
                break missingId;
            }

            // The root itself is cast, not looked up, so bind must receive the layout's top-level
            // ConstraintLayout and not one of its children.
            return new ActivityTarotCameraBinding((ConstraintLayout) rootView, bottomPanel,
                    captureFeedbackPanel, guideFrameContainer, ivFlash, ivFrozenPreview, ivGallery,
                    ivShutter, ivSwitchCamera, pbCaptureSaving, previewView, toolbar,
                    tvCaptureSaving, tvTitle, tvTitleDes);
        }
        // getResourceName turns the numeric id into its package:id/entry form, so a missing
        // iv_gallery is reported as ...:id/iv_gallery. If bottom_panel and iv_gallery are both
        // missing, only bottom_panel is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
