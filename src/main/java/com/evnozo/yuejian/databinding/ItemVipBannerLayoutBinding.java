/*
 * Binds the item_vip_banner_layout layout, whose root is a ConstraintLayout, to three child views.
 * The inflate overloads build the tree, and bind finds ivTopImage, tvDes and tvTitle by id,
 * throwing if any one is absent. An instance is made only once all three were found, so callers
 * may use every field without null checks.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemVipBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemVipBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopImage, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTopImage = ivTopImage;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by hand below so that bind
    // receives this layout's root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that a break from the block leaves the missing view's id
    // for the message.
    int id;
    missingId: {
      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemVipBannerLayoutBinding((ConstraintLayout) rootView, ivTopImage, tvDes,
          tvTitle);
    }
    // For a missing tv_des, the message reads "Missing required view with ID: " followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
