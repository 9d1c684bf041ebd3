/*
 * Binds the photo-crop layout to typed view references, among them a uCrop UCropView, the app's
 * TarotCropOverlayView, the rotate buttons and a completion button. It follows the same path as
 * the camera binding: inflate builds the tree unattached and adds it to the parent only on
 * request. bind then resolves ten ids under the root and passes them to the private constructor.
 * An instance is returned only once all ten are present; otherwise bind throws, naming the first
 * absent id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.main.photo.view.TarotCropOverlayView;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityTarotPhotoCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final FrameLayout cropContentContainer;

    /**
     * Typed as TarotCropOverlayView, so the layout must declare that class or a subclass under
     * crop_frame_view for the cast in bind to pass.
     */
    @NonNull
    public final TarotCropOverlayView cropFrameView;

    @NonNull
    public final ConstraintLayout cropRotationStage;

    @NonNull
    public final AppCompatImageView ivRotateLeft;

    @NonNull
    public final AppCompatImageView ivRotateRight;

    @NonNull
    public final LinearLayout rotateGroup;

    @NonNull
    public final RoundTextView tvComplete;

    @NonNull
    public final AppCompatTextView tvCropTip;

    @NonNull
    public final UCropView uCropView;

    /**
     * Only bind calls this, after each argument has been fetched and checked for null.
     */
    private ActivityTarotPhotoCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomPanel, @NonNull FrameLayout cropContentContainer,
            @NonNull TarotCropOverlayView cropFrameView,
            @NonNull ConstraintLayout cropRotationStage, @NonNull AppCompatImageView ivRotateLeft,
            @NonNull AppCompatImageView ivRotateRight, @NonNull LinearLayout rotateGroup,
            @NonNull RoundTextView tvComplete, @NonNull AppCompatTextView tvCropTip,
            @NonNull UCropView uCropView) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.cropContentContainer = cropContentContainer;
        this.cropFrameView = cropFrameView;
        this.cropRotationStage = cropRotationStage;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
        this.rotateGroup = rotateGroup;
        this.tvComplete = tvComplete;
        this.tvCropTip = tvCropTip;
        this.uCropView = uCropView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root have no container to resolve
     * against.
     */
    @NonNull
    public static ActivityTarotPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, a null parent fails at
     * addView.
     */
    @NonNull
    public static ActivityTarotPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself. With true the
        // inflater would return parent, and bind would then try to cast the parent to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_tarot_photo_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTarotPhotoCropBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Any break leaves this block with id set to the failed lookup, skipping the return.
        missingId: {
            id = R.id.bottom_panel;
            LinearLayout bottomPanel = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.crop_content_container;
            FrameLayout cropContentContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (cropContentContainer == null) {
                break missingId;
            }

            id = R.id.crop_frame_view;
            // The cast is to the app's own overlay class; a plain View under this id would throw
            // ClassCastException instead of reaching the null check.
            TarotCropOverlayView cropFrameView = (TarotCropOverlayView) ViewFinder.findChildViewById(rootView, id);
            if (cropFrameView == null) {
                break missingId;
            }

            id = R.id.crop_rotation_stage;
            ConstraintLayout cropRotationStage = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cropRotationStage == null) {
                break missingId;
            }

            id = R.id.iv_rotate_left;
            AppCompatImageView ivRotateLeft = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivRotateLeft == null) {
                break missingId;
            }

            id = R.id.iv_rotate_right;
            AppCompatImageView ivRotateRight = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivRotateRight == null) {
                break missingId;
            }

            id = R.id.rotate_group;
            LinearLayout rotateGroup = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (rotateGroup == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            RoundTextView tvComplete = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_crop_tip;
            AppCompatTextView tvCropTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCropTip == null) {
                break missingId;
            }

            id = R.id.u_crop_view;
            UCropView uCropView = (UCropView) ViewFinder.findChildViewById(rootView, id);
            if (uCropView == null) {
                break missingId;
            }

            // rootView is cast rather than looked up, so a root whose class is not
            // ConstraintLayout throws ClassCastException only after all ten lookups succeed.
            return new ActivityTarotPhotoCropBinding((ConstraintLayout) rootView, bottomPanel,
                    cropContentContainer, cropFrameView, cropRotationStage, ivRotateLeft,
                    ivRotateRight, rotateGroup, tvComplete, tvCropTip, uCropView);
        }
        // Resolves the failing id to its full name; if tv_crop_tip alone is missing, the message
        // ends in :id/tv_crop_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
