/*
 * Binds the custom_preview_image_ps layout, exposing a FrameLayout root and two image views: a
 * SubsamplingScaleImageView and a PhotoView. inflate builds the view tree and passes it to bind.
 * bind looks up both views by id and throws with the missing id's resource name if either is
 * absent, so a returned binding always has both fields set.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.synonor.common.R;

public final class CustomPreviewImagePsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigPreviewImage;

  @NonNull
  public final PhotoView previewImage;

  private CustomPreviewImagePsBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView bigPreviewImage, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.bigPreviewImage = bigPreviewImage;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPreviewImagePsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPreviewImagePsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_preview_image_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPreviewImagePsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only shapes the error: if both views are missing, the message names
    // big_preview_image, because it is checked first and the block exits at once.
    missingId: {
      id = R.id.big_preview_image;
      SubsamplingScaleImageView bigPreviewImage = ViewFinder.findChildViewById(rootView, id);
      if (bigPreviewImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewFinder.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CustomPreviewImagePsBinding((FrameLayout) rootView, bigPreviewImage, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
