/*
 * Binds the share_bottom_dialog_dynamic layout: a ConstraintLayout root with a ll_content
 * LinearLayout container and title and cancel TextViews. Unlike the fixed share sheet binding, it
 * exposes no per-platform views, only the llContent container. inflate builds the tree detached,
 * attaches it on request, and calls bind. bind resolves the three children in order and throws on
 * the first missing one.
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

public final class ShareBottomDialogDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  private ShareBottomDialogDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomDialogDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomDialogDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(CommonResources.layout.share_bottom_dialog_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomDialogDynamicBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id naming the missing view. For
    // example, a layout without tv_share_cancel yields "Missing required view with ID:
    // <package>:id/tv_share_cancel" even though llContent was found.
    missingId: {
      id = CommonResources.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = CommonResources.id.tv_share_cancel;
      TextView tvShareCancel = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = CommonResources.id.tv_share_title;
      TextView tvShareTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ShareBottomDialogDynamicBinding((ConstraintLayout) rootView, llContent,
          tvShareCancel, tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
