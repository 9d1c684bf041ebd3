/*
 * Collects the eight views of dialog_payment_state into a binding rooted at a
 * RoundConstraintLayout: title, description and feedback text, an icon and its background, a
 * handle, and a retry button with its container. The view tree comes either from inflate, which
 * inflates the layout and optionally adds it to a parent, or from an existing view passed straight
 * to bind. bind checks the ids one after another. It either returns a fully populated binding or
 * throws, so no partial binding is ever handed out.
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
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogPaymentStateBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paymentDescription;

  @NonNull
  public final AppCompatTextView paymentFeedback;

  @NonNull
  public final RoundFrameLayout paymentHandle;

  @NonNull
  public final AppCompatImageView paymentIcon;

  @NonNull
  public final RoundFrameLayout paymentIconBackground;

  @NonNull
  public final RoundTextView paymentRetry;

  @NonNull
  public final RoundFrameLayout paymentRetryContainer;

  @NonNull
  public final RoundTextView paymentTitle;

  /**
   * The arguments follow the alphabetical order of the field names, which is also the order in
   * which bind looks them up.
   */
  private DialogPaymentStateBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView paymentDescription, @NonNull AppCompatTextView paymentFeedback,
      @NonNull RoundFrameLayout paymentHandle, @NonNull AppCompatImageView paymentIcon,
      @NonNull RoundFrameLayout paymentIconBackground, @NonNull RoundTextView paymentRetry,
      @NonNull RoundFrameLayout paymentRetryContainer, @NonNull RoundTextView paymentTitle) {
    this.rootView = rootView;
    this.paymentDescription = paymentDescription;
    this.paymentFeedback = paymentFeedback;
    this.paymentHandle = paymentHandle;
    this.paymentIcon = paymentIcon;
    this.paymentIconBackground = paymentIconBackground;
    this.paymentRetry = paymentRetry;
    this.paymentRetryContainer = paymentRetryContainer;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentStateBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the root gets no LayoutParams from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment_state, parent, false);
    // Attaching is done here rather than by the inflater so that bind receives the root view, not
    // parent. A null parent at this point throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paymentDescription;
      AppCompatTextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentFeedback;
      AppCompatTextView paymentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (paymentFeedback == null) {
        break missingId;
      }

      id = R.id.paymentHandle;
      RoundFrameLayout paymentHandle = ViewBindings.findChildViewById(rootView, id);
      if (paymentHandle == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      AppCompatImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentIconBackground;
      RoundFrameLayout paymentIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentIconBackground == null) {
        break missingId;
      }

      // paymentRetry and paymentRetryContainer are separate lookups under rootView, so both ids
      // must exist in the layout.
      id = R.id.paymentRetry;
      RoundTextView paymentRetry = ViewBindings.findChildViewById(rootView, id);
      if (paymentRetry == null) {
        break missingId;
      }

      id = R.id.paymentRetryContainer;
      RoundFrameLayout paymentRetryContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentRetryContainer == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      RoundTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view of any other type, even
      // when all eight children exist.
      return new DialogPaymentStateBinding((RoundConstraintLayout) rootView, paymentDescription,
          paymentFeedback, paymentHandle, paymentIcon, paymentIconBackground, paymentRetry,
          paymentRetryContainer, paymentTitle);
    }
    // The message uses the resource name of the first missing id. For example, it is
    // package:id/paymentHandle when description and feedback were found but the handle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
