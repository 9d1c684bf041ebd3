/*
 * Binds the dialog_login_agreement layout, a RoundFrameLayout root with four required text views,
 * to typed final fields. Some are plain TextView and others AppCompatTextView or RoundTextView,
 * matching the field types declared here. inflate produces the view tree and passes it to bind,
 * which checks every id before constructing the object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvAgree;

  /**
   * Typed as a plain TextView; only TextView methods are available through this field.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final TextView tvOrderTitle;

  /**
   * Reached only from bind once all four lookups are non-null.
   */
  private DialogLoginAgreementBinding(@NonNull RoundFrameLayout rootView,
      @NonNull AppCompatTextView tvAgree, @NonNull TextView tvAgreement,
      @NonNull RoundTextView tvCancel, @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; addView below does it, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // Any null lookup jumps past the return to the error lines.
    missingId: {
      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewFinder.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundTextView tvCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // The root must itself be a RoundFrameLayout, or this cast throws ClassCastException.
      return new DialogLoginAgreementBinding((RoundFrameLayout) rootView, tvAgree, tvAgreement,
          tvCancel, tvOrderTitle);
    }
    // Names only the first missing id in the order tv_agree, tv_agreement, tv_cancel,
    // tv_order_title. For example, missing tv_cancel gives a message ending in id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
