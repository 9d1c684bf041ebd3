/*
 * Wraps the item_select_photo layout, either freshly inflated or given as a root view. It exposes
 * a delete image, the root itself as itemViewImg, and a cover image. bind checks the two children
 * in order and throws with the name of the first id it cannot find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btDelete;

  @NonNull
  public final ConstraintLayout itemViewImg;

  @NonNull
  public final RoundedImageView ivCoverImage;

  private ItemSelectPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btDelete, @NonNull ConstraintLayout itemViewImg,
      @NonNull RoundedImageView ivCoverImage) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.itemViewImg = itemViewImg;
    this.ivCoverImage = ivCoverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true it must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_delete;
      AppCompatImageView btDelete = ViewFinder.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      // Unlike in ItemSelectPhotoAddBinding, this root cast comes after the bt_delete lookup, so a
      // missing bt_delete is reported before a root of the wrong type can raise
      // ClassCastException. itemViewImg and rootView end up as the same object.
      ConstraintLayout itemViewImg = (ConstraintLayout) rootView;

      id = R.id.iv_cover_image;
      RoundedImageView ivCoverImage = ViewFinder.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      return new ItemSelectPhotoBinding((ConstraintLayout) rootView, btDelete, itemViewImg,
          ivCoverImage);
    }
    // If bt_delete exists but iv_cover_image does not, id is R.id.iv_cover_image and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
