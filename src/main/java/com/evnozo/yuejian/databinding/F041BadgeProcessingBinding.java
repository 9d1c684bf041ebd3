/*
 * Binds the f041_badge_processing layout, whose root is the only view it keeps. The root is typed
 * as RoundFrameLayout, and no child lookups are made. inflate builds the view and passes it to
 * bind, which rejects null and casts the root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class F041BadgeProcessingBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041BadgeProcessingBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041BadgeProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041BadgeProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so bind always receives the inflated root.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.f041_badge_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041BadgeProcessingBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at runtime; this check throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only structural check, since bind resolves no child views here.
    return new F041BadgeProcessingBinding((RoundFrameLayout) rootView);
  }
}
