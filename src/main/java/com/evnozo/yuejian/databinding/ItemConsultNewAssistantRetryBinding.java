/*
 * Gives typed access to the item_consult_new_assistant_retry layout, a FrameLayout root holding a
 * RoundConstraintLayout retry container with an image and a text view. inflate creates the tree
 * and calls bind, which finds the three children in order. bind either returns a binding with all
 * of them or throws naming the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemConsultNewAssistantRetryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAssistantRetry;

  @NonNull
  public final RoundConstraintLayout retryContainer;

  @NonNull
  public final AppCompatTextView tvAssistantRetry;

  private ItemConsultNewAssistantRetryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAssistantRetry,
      @NonNull RoundConstraintLayout retryContainer,
      @NonNull AppCompatTextView tvAssistantRetry) {
    this.rootView = rootView;
    this.ivAssistantRetry = ivAssistantRetry;
    this.retryContainer = retryContainer;
    this.tvAssistantRetry = tvAssistantRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultNewAssistantRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewAssistantRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the retry item's FrameLayout root instead of
    // the parent, so bind gets the right view.
    View root = inflater.inflate(R.layout.item_consult_new_assistant_retry, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewAssistantRetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is icon, container, then text; if several are missing, only the first in that
    // order is reported.
    missingId: {
      id = R.id.ivAssistantRetry;
      AppCompatImageView ivAssistantRetry = ViewFinder.findChildViewById(rootView, id);
      if (ivAssistantRetry == null) {
        break missingId;
      }

      id = R.id.retryContainer;
      RoundConstraintLayout retryContainer = ViewFinder.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.tvAssistantRetry;
      AppCompatTextView tvAssistantRetry = ViewFinder.findChildViewById(rootView, id);
      if (tvAssistantRetry == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast.
      return new ItemConsultNewAssistantRetryBinding((FrameLayout) rootView, ivAssistantRetry,
          retryContainer, tvAssistantRetry);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
