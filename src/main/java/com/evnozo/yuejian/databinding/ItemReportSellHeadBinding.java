/*
 * Binds the item_report_sell_head layout to five children under a ConstraintLayout root: a
 * ReportPreviewCoverView, a RoundFrameLayout, two text views and a plain View field. inflate hands
 * the new root to bind. bind resolves the children in field order and builds the binding only
 * after the last one is found.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.insight.view.ReportPreviewCoverView;

public final class ItemReportSellHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under cover_to_body_gap is accepted; bind applies no
   * cast to it.
   */
  @NonNull
  public final View coverToBodyGap;

  @NonNull
  public final RoundFrameLayout headerMask;

  @NonNull
  public final ReportPreviewCoverView ivTopBg;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemReportSellHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull View coverToBodyGap, @NonNull RoundFrameLayout headerMask,
      @NonNull ReportPreviewCoverView ivTopBg, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.coverToBodyGap = coverToBodyGap;
    this.headerMask = headerMask;
    this.ivTopBg = ivTopBg;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportSellHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportSellHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot stays false. The addView below is what
    // attaches it, and it is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_report_sell_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportSellHeadBinding bind(@NonNull View rootView) {
    int id;
    // If both header_mask and tv_title are missing, the break at header_mask comes first. The
    // message then names header_mask, and the later lookups never run.
    missingId: {
      id = R.id.cover_to_body_gap;
      View coverToBodyGap = ViewFinder.find(rootView, id);
      if (coverToBodyGap == null) {
        break missingId;
      }

      id = R.id.header_mask;
      RoundFrameLayout headerMask = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ReportPreviewCoverView ivTopBg = (ReportPreviewCoverView) ViewFinder.find(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemReportSellHeadBinding((ConstraintLayout) rootView, coverToBodyGap, headerMask,
          ivTopBg, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
