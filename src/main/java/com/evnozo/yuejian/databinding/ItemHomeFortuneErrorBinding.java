/*
 * Wraps the inflated item_home_fortune_error layout, a LinearLayout root holding a reconnect
 * RoundFrameLayout and a text view, so callers reach the children through typed fields. Either
 * inflate overload inflates the layout and hands the root to bind, which looks up each child by id
 * and then either builds the binding or throws naming the first absent id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHomeFortuneErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout tvReconnect;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemHomeFortuneErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout tvReconnect, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvReconnect = tvReconnect;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFortuneErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFortuneErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so layout params come from it, and attaching happens
    // only on request; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_fortune_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFortuneErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_reconnect;
      RoundFrameLayout tvReconnect = ViewFinder.findViewById(rootView, id);
      if (tvReconnect == null) {
        // Leaving the block skips the return, and id still holds tv_reconnect for the error
        // message.
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewFinder.findViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHomeFortuneErrorBinding((LinearLayout) rootView, tvReconnect, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
