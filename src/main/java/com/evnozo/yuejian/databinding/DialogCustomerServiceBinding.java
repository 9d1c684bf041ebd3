/*
 * Binds the customer service dialog layout: a save button, a close icon, a rounded picture and two
 * text views, reached through typed fields. inflate builds R.layout.dialog_customer_service and
 * hands the root to bind; bind looks up the five children in order and throws on the first one it
 * cannot find, so a constructed instance has no null fields.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btSave;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivPicture;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind, after each view has been found.
   */
  private DialogCustomerServiceBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btSave, @NonNull AppCompatImageView ivClose,
      @NonNull RoundedImageView ivPicture, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog root itself; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_customer_service, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this block with id naming that view, so the error below
    // reports it.
    missingId: {
      id = R.id.bt_save;
      RoundTextView btSave = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RoundedImageView ivPicture = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other class fails this cast after all
      // children were found.
      return new DialogCustomerServiceBinding((RoundConstraintLayout) rootView, btSave, ivClose,
          ivPicture, tvTip, tvTitle);
    }
    // The message carries the full resource name, such as package:id/iv_close when the close icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
