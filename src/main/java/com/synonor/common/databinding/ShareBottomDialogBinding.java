/*
 * Binds the share_bottom_dialog layout, a ConstraintLayout root with four LinearLayout entries
 * (ll_qq, ll_sina, ll_wxchat, ll_wxmoments) plus a title TextView and a cancel TextView. The
 * public fields give callers each entry directly, without their own lookups. inflate builds the
 * tree detached, attaches it only on request, and defers to bind. bind resolves all six children
 * and throws if any of them is missing.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;

public final class ShareBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWxchat;

  @NonNull
  public final LinearLayout llWxmoments;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  private ShareBottomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llSina, @NonNull LinearLayout llWxchat,
      @NonNull LinearLayout llWxmoments, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.llQq = llQq;
    this.llSina = llSina;
    this.llWxchat = llWxchat;
    this.llWxmoments = llWxmoments;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(CommonResources.layout.share_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on leaving the labeled block it holds the ID whose
    // view was not found. getResourceName turns that ID into a readable package:type/entry name
    // for the exception.
    int id;
    missingId: {
      id = CommonResources.id.ll_qq;
      LinearLayout llQq = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = CommonResources.id.ll_sina;
      LinearLayout llSina = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llSina == null) {
        break missingId;
      }

      id = CommonResources.id.ll_wxchat;
      LinearLayout llWxchat = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llWxchat == null) {
        break missingId;
      }

      id = CommonResources.id.ll_wxmoments;
      LinearLayout llWxmoments = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llWxmoments == null) {
        break missingId;
      }

      id = CommonResources.id.tv_share_cancel;
      TextView tvShareCancel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // Checked last, so when tv_share_title is absent all five earlier views have already been
      // found and the error names only tv_share_title.
      id = CommonResources.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ShareBottomDialogBinding((ConstraintLayout) rootView, llQq, llSina, llWxchat,
          llWxmoments, tvShareCancel, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
