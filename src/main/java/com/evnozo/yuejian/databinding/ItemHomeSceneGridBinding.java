/*
 * Binds item_home_scene_grid: a ConstraintLayout root with a RoundedImageView, iv_bg_right, and
 * two text views, tv_des and tv_title. bind succeeds only when all three are present.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemHomeSceneGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBgRight;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The two AppCompatTextView parameters sit next to each other. Swapping tvDes and tvTitle in
   * bind's call would compile and show text in the wrong view.
   */
  private ItemHomeSceneGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBgRight, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBgRight = ivBgRight;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSceneGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSceneGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The view is added afterwards only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_scene_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSceneGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_bg_right, tv_des, tv_title. For example, a missing tv_des leaves
    // id at R.id.tv_des, and tv_title is never searched.
    missingId: {
      id = R.id.iv_bg_right;
      RoundedImageView ivBgRight = ViewFinder.find(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ItemHomeSceneGridBinding((ConstraintLayout) rootView, ivBgRight, tvDes, tvTitle);
    }
    // Converts the first missing id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
