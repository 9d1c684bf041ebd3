/*
 * Binds the dialog_vip_equity layout by resolving twelve required child views under a
 * ConstraintLayout root. These include image views, rounded frames, a Space, a rounded group
 * container and several text views. Callers reach bind through inflate, which inflates the layout
 * first, or call bind directly on an existing tree. bind returns an instance only when every view
 * is present and otherwise throws, naming the first missing one. All view fields are final and set
 * once in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogVipEquityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImageView;

  @NonNull
  public final RoundFrameLayout bgView;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final Space space;

  @NonNull
  public final RoundConstraintLayout timeGroupView;

  @NonNull
  public final AppCompatTextView tvMemberStatus;

  @NonNull
  public final RoundTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  @NonNull
  public final RoundTextView tvVipDueTime;

  @NonNull
  public final AppCompatTextView tvVipRenewTime;

  /**
   * Twelve view arguments plus the root; the order here must match the argument order in the
   * constructor call at the end of bind.
   */
  private DialogVipEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImageView, @NonNull RoundFrameLayout bgView,
      @NonNull AppCompatImageView ivTimeIcon, @NonNull RoundFrameLayout line, @NonNull Space space,
      @NonNull RoundConstraintLayout timeGroupView, @NonNull AppCompatTextView tvMemberStatus,
      @NonNull RoundTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes, @NonNull RoundTextView tvVipDueTime,
      @NonNull AppCompatTextView tvVipRenewTime) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bgView = bgView;
    this.ivTimeIcon = ivTimeIcon;
    this.line = line;
    this.space = space;
    this.timeGroupView = timeGroupView;
    this.tvMemberStatus = tvMemberStatus;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvVipDueTime = tvVipDueTime;
    this.tvVipRenewTime = tvVipRenewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipEquityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the root's layout attributes are not applied
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so that bind
    // gets the inflated root. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vip_equity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipEquityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // All twelve lookups share the single id variable, so after a break it identifies exactly the
    // view that failed.
    missingId: {
      id = R.id.bg_image_view;
      AppCompatImageView bgImageView = ViewFinder.find(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bg_view;
      RoundFrameLayout bgView = ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      AppCompatImageView ivTimeIcon = ViewFinder.find(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The Space is required like the other views; a layout without it fails binding even though
      // it draws nothing.
      id = R.id.space;
      Space space = ViewFinder.find(rootView, id);
      if (space == null) {
        break missingId;
      }

      // timeGroupView, tvMemberStatus and the remaining text views are checked in this order. If
      // several are missing, only the first is reported.
      id = R.id.time_group_view;
      RoundConstraintLayout timeGroupView = ViewFinder.find(rootView, id);
      if (timeGroupView == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      AppCompatTextView tvMemberStatus = ViewFinder.find(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundTextView tvSure = ViewFinder.find(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_vip_due_time;
      RoundTextView tvVipDueTime = ViewFinder.find(rootView, id);
      if (tvVipDueTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_renew_time;
      AppCompatTextView tvVipRenewTime = ViewFinder.find(rootView, id);
      if (tvVipRenewTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException. Every argument
      // here has already passed its null check.
      return new DialogVipEquityBinding((ConstraintLayout) rootView, bgImageView, bgView,
          ivTimeIcon, line, space, timeGroupView, tvMemberStatus, tvSure, tvTitle, tvTitleDes,
          tvVipDueTime, tvVipRenewTime);
    }
    // getResourceName turns the failed integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
