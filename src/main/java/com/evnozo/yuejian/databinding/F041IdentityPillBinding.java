/*
 * Holds the root of R.layout.f041_identity_pill, which is itself a RoundTextView rather than a
 * container, so there are no child views to look up. inflate creates the view and hands it to
 * bind.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class F041IdentityPillBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  private F041IdentityPillBinding(@NonNull RoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static F041IdentityPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041IdentityPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; the addView below does it once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.f041_identity_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041IdentityPillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundTextView throws ClassCastException.
    return new F041IdentityPillBinding((RoundTextView) rootView);
  }
}
