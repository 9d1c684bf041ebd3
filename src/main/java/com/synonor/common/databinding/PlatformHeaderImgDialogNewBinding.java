/*
 * Wraps an inflated dialog layout whose ConstraintLayout root holds a header image, a title, a
 * description, close and cancel controls, a confirm text view, a bottom LinearLayout and a
 * RoundFrameLayout. The inflate overloads create the view tree and pass the root to bind, which
 * resolves all eight children in a fixed order. Any absent child aborts the whole binding with a
 * NullPointerException naming the first absent id, so no partly filled instance is returned. The
 * fields are final and stay tied to the one tree passed to bind.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.CommonResources;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;

public final class PlatformHeaderImgDialogNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btBottom;

  @NonNull
  public final RoundTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final RoundedImageView headerImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private; reached only through bind, which has null-checked all eight children.
   */
  private PlatformHeaderImgDialogNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btBottom, @NonNull RoundTextView btnCancel,
      @NonNull AppCompatTextView btnConfirm, @NonNull RoundFrameLayout frameLayout,
      @NonNull RoundedImageView headerImg, @NonNull ImageView ivClose,
      @NonNull AppCompatTextView tvDesc, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.frameLayout = frameLayout;
    this.headerImg = headerImg;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form: no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static PlatformHeaderImgDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformHeaderImgDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only provides layout params, and attaching, if
    // asked for, is the explicit addView below.
    View root = inflater.inflate(CommonResources.layout.platform_header_img_dialog_new, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformHeaderImgDialogNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // This order decides which id is named when several are missing; for example, with both
      // btBottom and tvTitle absent, the message names btBottom.
      id = CommonResources.id.btBottom;
      LinearLayout btBottom = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = CommonResources.id.btn_cancel;
      // Each cast fixes the expected type; a view with this id of another class throws
      // ClassCastException instead of taking the missing-view path.
      RoundTextView btnCancel = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = CommonResources.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = CommonResources.id.frameLayout;
      RoundFrameLayout frameLayout = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = CommonResources.id.headerImg;
      RoundedImageView headerImg = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = CommonResources.id.iv_close;
      ImageView ivClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = CommonResources.id.tvDesc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = CommonResources.id.tvTitle;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type shows up only after all
      // eight children are found.
      return new PlatformHeaderImgDialogNewBinding((ConstraintLayout) rootView, btBottom, btnCancel,
          btnConfirm, frameLayout, headerImg, ivClose, tvDesc, tvTitle);
    }
    // id holds the id whose lookup returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
