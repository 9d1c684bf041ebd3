/*
 * Binds the single-view diary image item, whose root is itself a RoundedImageView, so no child
 * lookup is needed. getRoot() and ivDiaryImage refer to the same view.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemDiaryImageBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivDiaryImage;

  private ItemDiaryImageBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivDiaryImage) {
    this.rootView = rootView;
    this.ivDiaryImage = ivDiaryImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diary_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryImageBinding bind(@NonNull View rootView) {
    // With no lookups there is no id to report, so a null root is rejected with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field is the root itself; a root of any other view type throws a
    // ClassCastException here.
    RoundedImageView ivDiaryImage = (RoundedImageView) rootView;

    return new ItemDiaryImageBinding((RoundedImageView) rootView, ivDiaryImage);
  }
}
