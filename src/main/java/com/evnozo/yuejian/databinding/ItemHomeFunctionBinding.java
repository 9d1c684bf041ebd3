/*
 * Wraps the item_home_function layout: a ConstraintLayout root containing an arrow background, a
 * VIP tag group, an icon, a VIP tag image, an inner RoundConstraintLayout, a spacer, a title and a
 * VIP tag frame. inflate produces the root and passes it to bind, which resolves the eight
 * children one by one in a fixed order and either builds the binding or throws naming the first
 * missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundFrameLayout bgArrow;

  @NonNull
  public final Group groupVipTag;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivVipTag;

  /**
   * Child found under R.id.root_view inside the root, not the root itself; code wanting the whole
   * item should use getRoot.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout vipTagGroup;

  private ItemHomeFunctionBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundFrameLayout bgArrow, @NonNull Group groupVipTag,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivVipTag,
      @NonNull RoundConstraintLayout rootView, @NonNull Space spacer,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundFrameLayout vipTagGroup) {
    this.rootView_ = rootView_;
    this.bgArrow = bgArrow;
    this.groupVipTag = groupVipTag;
    this.ivIcon = ivIcon;
    this.ivVipTag = ivVipTag;
    this.rootView = rootView;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
    this.vipTagGroup = vipTagGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_arrow;
      RoundFrameLayout bgArrow = ViewFinder.findViewById(rootView, id);
      if (bgArrow == null) {
        break missingId;
      }

      id = R.id.group_vip_tag;
      // A ConstraintLayout Group drives the visibility of the views it references, yet it is still
      // a required child here and its absence throws.
      Group groupVipTag = ViewFinder.findViewById(rootView, id);
      if (groupVipTag == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.findViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      AppCompatImageView ivVipTag = ViewFinder.findViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Inside bind the names flip: the parameter rootView is the outer root, while this local
      // rootView_ is the inner child later stored in the public rootView field.
      RoundConstraintLayout rootView_ = ViewFinder.findViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewFinder.findViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vip_tag_group;
      RoundFrameLayout vipTagGroup = ViewFinder.findViewById(rootView, id);
      if (vipTagGroup == null) {
        break missingId;
      }

      // Arguments follow constructor order, so the outer root, cast to ConstraintLayout, goes
      // first and the inner rootView_ lands in the sixth slot.
      return new ItemHomeFunctionBinding((ConstraintLayout) rootView, bgArrow, groupVipTag, ivIcon,
          ivVipTag, rootView_, spacer, tvTitle, vipTagGroup);
    }
    // Reached only through a break, with id naming the failed lookup, e.g. R.id.spacer when the
    // first five children resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
