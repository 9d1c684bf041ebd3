/*
 * Binds the item_report_layout card, with a ConstraintLayout root, to fourteen typed child views:
 * text fields, two RoundedImageView avatars, a ReportProductCoverView, a RoundConstraintLayout
 * background and several RoundFrameLayout pieces. Both inflate overloads funnel into bind. bind
 * checks the children one by one in field order and constructs the binding only once all fourteen
 * are found. Callers keep the returned instance and write to its public fields directly. The
 * fields are final, so they keep pointing at the views found at bind time.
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

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.insight.widget.ReportProductCoverView;

public final class ItemReportLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it typed as ConstraintLayout so callers can use
   * its layout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgView;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ReportProductCoverView ivBgRight;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final RoundedImageView otherAvatar;

  @NonNull
  public final RoundFrameLayout reportCardBorder;

  @NonNull
  public final RoundFrameLayout reportCoverShade;

  @NonNull
  public final RoundFrameLayout topLeft;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final RoundTextView tvStatusTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleSub;

  /**
   * Private, so the only way to get an instance is bind, which ensures none of these fourteen
   * arguments is null.
   */
  private ItemReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout bgView, @NonNull RoundFrameLayout ivArrow,
      @NonNull RoundedImageView ivAvatar, @NonNull ReportProductCoverView ivBgRight,
      @NonNull AppCompatImageView ivJoin, @NonNull RoundedImageView otherAvatar,
      @NonNull RoundFrameLayout reportCardBorder, @NonNull RoundFrameLayout reportCoverShade,
      @NonNull RoundFrameLayout topLeft, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvStatus, @NonNull RoundTextView tvStatusTip,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleSub) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivBgRight = ivBgRight;
    this.ivJoin = ivJoin;
    this.otherAvatar = otherAvatar;
    this.reportCardBorder = reportCardBorder;
    this.reportCoverShade = reportCoverShade;
    this.topLeft = topLeft;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return parent
    // rather than the card root. The parent argument still lets the root's layout params be built.
    // attachToParent true needs parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the failed view. With
    // fourteen checks in sequence, a layout missing both iv_join and tv_status reports iv_join,
    // because its check comes earlier. Once iv_join exists, the next bind reports tv_status.
    missingId: {
      id = R.id.bgView;
      RoundConstraintLayout bgView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      RoundFrameLayout ivArrow = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      // The cast fails with ClassCastException, before the null check runs, if the view under
      // iv_bg_right is a non-null view of another class.
      ReportProductCoverView ivBgRight = (ReportProductCoverView) ViewFinder.find(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.iv_join;
      AppCompatImageView ivJoin = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.other_avatar;
      RoundedImageView otherAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.report_card_border;
      RoundFrameLayout reportCardBorder = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (reportCardBorder == null) {
        break missingId;
      }

      id = R.id.report_cover_shade;
      RoundFrameLayout reportCoverShade = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (reportCoverShade == null) {
        break missingId;
      }

      id = R.id.top_left;
      RoundFrameLayout topLeft = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      RoundTextView tvStatusTip = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      AppCompatTextView tvTitleSub = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      return new ItemReportLayoutBinding((ConstraintLayout) rootView, bgView, ivArrow, ivAvatar,
          ivBgRight, ivJoin, otherAvatar, reportCardBorder, reportCoverShade, topLeft, tvDes,
          tvStatus, tvStatusTip, tvTitle, tvTitleSub);
    }
    // Reached only through a break. getResourceName turns the stored int id into its
    // package:id/name form, so the exception text names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
