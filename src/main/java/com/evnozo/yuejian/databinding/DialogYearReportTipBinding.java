/*
 * Binds the dialog_year_report_tip layout by resolving six required views under a
 * RoundConstraintLayout root. These are two rounded buttons, a background image, a description
 * text, a rounded title and a top view. inflate produces the tree and calls bind. bind checks the
 * views in order and builds an instance only when all are present, otherwise throwing with the
 * first missing view's resource name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogYearReportTipBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btCancel;

  @NonNull
  public final RoundTextView btCheck;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private so that every instance comes from bind with all six views already checked.
   */
  private DialogYearReportTipBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btCancel, @NonNull RoundTextView btCheck,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvDes,
      @NonNull RoundTextView tvTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCheck = btCheck;
    this.ivBg = ivBg;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearReportTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearReportTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below keeps the returned view
    // as the layout root, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_year_report_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearReportTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each of the six lookups overwrites id before trying its view. A break therefore always
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.bt_cancel;
      RoundTextView btCancel = ViewFinder.find(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_check;
      RoundTextView btCheck = ViewFinder.find(rootView, id);
      if (btCheck == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = ViewFinder.find(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires a RoundConstraintLayout root, and the argument order must match the
      // constructor's parameters.
      return new DialogYearReportTipBinding((RoundConstraintLayout) rootView, btCancel, btCheck,
          ivBg, tvDes, tvTitle, viewTop);
    }
    // For example, if bt_cancel and bt_check resolve but iv_bg does not, id is R.id.iv_bg and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
