/*
 * Binds the activity_report_sell layout, exposing sixteen child views plus its ConstraintLayout
 * root as typed final fields. A caller goes through an inflate overload or calls bind directly on
 * a tree it already has. bind resolves each ID in declaration order, stops at the first null and
 * throws with that ID's resource name, so a partly filled binding is never returned. Several
 * fields use custom or helper classes, so every lookup also fixes which class the layout must use
 * under that ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.LiveCommentRecycleView;

public final class ActivityReportSellBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgToolbar;

  @NonNull
  public final RoundFrameLayout bgToolbarBottom;

  @NonNull
  public final RoundConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView bottomViewTop;

  @NonNull
  public final AppCompatTextView btReport;

  @NonNull
  public final ConstraintLayout btSkip;

  /**
   * A ConstraintLayout Group is a helper, so this field is a handle on that helper rather than on
   * a visible widget.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final AppCompatImageView ivToggle;

  /**
   * The field keeps the resource entry name mRecyclerView as it stands, since the ID itself is
   * camel case.
   */
  @NonNull
  public final LiveCommentRecycleView mRecyclerView;

  @NonNull
  public final RoundedImageView otherAvatar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSelectInfo;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityReportSellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgToolbar, @NonNull RoundFrameLayout bgToolbarBottom,
      @NonNull RoundConstraintLayout bottomView, @NonNull AppCompatImageView bottomViewTop,
      @NonNull AppCompatTextView btReport, @NonNull ConstraintLayout btSkip, @NonNull Group group,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivJoin, @NonNull AppCompatImageView ivToggle,
      @NonNull LiveCommentRecycleView mRecyclerView, @NonNull RoundedImageView otherAvatar,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvSelectInfo,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.bgToolbar = bgToolbar;
    this.bgToolbarBottom = bgToolbarBottom;
    this.bottomView = bottomView;
    this.bottomViewTop = bottomViewTop;
    this.btReport = btReport;
    this.btSkip = btSkip;
    this.group = group;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.ivJoin = ivJoin;
    this.ivToggle = ivToggle;
    this.mRecyclerView = mRecyclerView;
    this.otherAvatar = otherAvatar;
    this.toolbar = toolbar;
    this.tvSelectInfo = tvSelectInfo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportSellBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot=false returns the layout root; with true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_report_sell, parent, false);
    // A null parent with attachToParent=true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportSellBinding bind(@NonNull View rootView) {
    // Carries the last ID tried out of the labeled block, so the throw below knows what was
    // missing.
    int id;
    // Leaving this block early always leads to the exception; the normal end of the block is the
    // return statement.
    missingId: {
      id = R.id.bg_toolbar;
      AppCompatImageView bgToolbar = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.bg_toolbar_bottom;
      RoundFrameLayout bgToolbarBottom = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgToolbarBottom == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      RoundConstraintLayout bottomView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_top;
      AppCompatImageView bottomViewTop = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bottomViewTop == null) {
        break missingId;
      }

      id = R.id.bt_report;
      AppCompatTextView btReport = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      // bt_skip must be a ConstraintLayout, and bottom_view a RoundConstraintLayout; other
      // container classes under these IDs cause ClassCastException.
      ConstraintLayout btSkip = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.find(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_join;
      AppCompatImageView ivJoin = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      AppCompatImageView ivToggle = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The cast ties mRecyclerView to LiveCommentRecycleView; swapping the layout to another list
      // class needs this line and the field type changed together.
      LiveCommentRecycleView mRecyclerView = (LiveCommentRecycleView) ViewFinder.find(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.other_avatar;
      RoundedImageView otherAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_info;
      AppCompatTextView tvSelectInfo = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSelectInfo == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so changing the layout's outer element breaks
      // binding even when all sixteen children resolve.
      return new ActivityReportSellBinding((ConstraintLayout) rootView, bgToolbar, bgToolbarBottom,
          bottomView, bottomViewTop, btReport, btSkip, group, ivAvatar, ivIcon, ivJoin, ivToggle,
          mRecyclerView, otherAvatar, toolbar, tvSelectInfo, tvText);
    }
    // Example: with only tv_text missing, all earlier lookups succeed, id holds R.id.tv_text, and
    // the message ends in ":id/tv_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
