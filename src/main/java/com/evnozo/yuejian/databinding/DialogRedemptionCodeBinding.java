/*
 * Binds the dialog_redemption_code layout to typed fields for its root and five child views. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order and builds the
 * object only when every lookup returns a view; otherwise it throws, naming the first id it could
 * not find.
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

public final class DialogRedemptionCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to this type, so the layout's top element must be a
   * RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btConfirm;

  @NonNull
  public final RoundEditText etCode;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind passes each view only after its null check.
   */
  private DialogRedemptionCodeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btConfirm, @NonNull RoundEditText etCode,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_redemption_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedemptionCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below. If bt_confirm and et_code are found but iv_close is
    // not, id still holds R.id.iv_close and the message names it; tv_description and tv_title are
    // never looked up.
    missingId: {
      id = R.id.bt_confirm;
      RoundTextView btConfirm = ViewFinder.findChildView(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      RoundEditText etCode = ViewFinder.findChildView(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewFinder.findChildView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewFinder.findChildView(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRedemptionCodeBinding((RoundConstraintLayout) rootView, btConfirm, etCode,
          ivClose, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
