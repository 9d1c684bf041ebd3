/*
 * Builds a holder for the item_select_photo_add layout, either by inflating it or by wrapping an
 * existing root. The root view doubles as itemViewAdd, and three children are looked up by id. The
 * first one not found aborts construction with a NullPointerException that names it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemSelectPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemViewAdd;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivImageAdd;

  @NonNull
  public final AppCompatTextView ivImageAddDes;

  private ItemSelectPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemViewAdd, @NonNull RoundedImageView ivImage,
      @NonNull AppCompatImageView ivImageAdd, @NonNull AppCompatTextView ivImageAddDes) {
    this.rootView = rootView;
    this.itemViewAdd = itemViewAdd;
    this.ivImage = ivImage;
    this.ivImageAdd = ivImageAdd;
    this.ivImageAddDes = ivImageAddDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. Adding happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_select_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // itemViewAdd is the root itself, not a looked-up child, so it can never be reported missing
      // and is the same object getRoot returns. This cast also runs before any lookup, so a root
      // of the wrong type fails with ClassCastException first.
      ConstraintLayout itemViewAdd = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewFinder.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_add;
      AppCompatImageView ivImageAdd = ViewFinder.findChildViewById(rootView, id);
      if (ivImageAdd == null) {
        break missingId;
      }

      id = R.id.iv_image_add_des;
      AppCompatTextView ivImageAddDes = ViewFinder.findChildViewById(rootView, id);
      if (ivImageAddDes == null) {
        break missingId;
      }

      return new ItemSelectPhotoAddBinding((ConstraintLayout) rootView, itemViewAdd, ivImage,
          ivImageAdd, ivImageAddDes);
    }
    // id still holds the lookup that returned null, e.g. R.id.iv_image_add when iv_image was found
    // but iv_image_add was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
