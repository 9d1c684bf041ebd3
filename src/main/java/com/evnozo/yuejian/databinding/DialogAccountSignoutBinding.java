/*
 * Gives typed access to the views of the dialog_account_signout layout. inflate() builds the view
 * tree from that layout and passes its root to bind(), which fetches five child views by ID in a
 * fixed order and hands them with the root to the private constructor. bind() returns a binding
 * only when every lookup succeeds and otherwise throws before any object exists, so each public
 * field of a returned binding is set.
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
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class DialogAccountSignoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it with its RoundConstraintLayout
   * type instead of plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundEditText edTextView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final JustifyTextView tvTitleDes;

  private DialogAccountSignoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundEditText edTextView, @NonNull AppCompatImageView ivClose,
      @NonNull RoundTextView tvSure, @NonNull AppCompatTextView tvTitle,
      @NonNull JustifyTextView tvTitleDes) {
    this.rootView = rootView;
    this.edTextView = edTextView;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here; attaching is
    // done by hand below, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_account_signout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSignoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the ID being
    // tried; so if edTextView is found but iv_close is not, the error names iv_close.
    missingId: {
      id = R.id.edTextView;
      RoundEditText edTextView = (RoundEditText) ViewFinder.findChildView(rootView, id);
      if (edTextView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundTextView tvSure = (RoundTextView) ViewFinder.findChildView(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      JustifyTextView tvTitleDes = (JustifyTextView) ViewFinder.findChildView(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new DialogAccountSignoutBinding((RoundConstraintLayout) rootView, edTextView, ivClose,
          tvSure, tvTitle, tvTitleDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
