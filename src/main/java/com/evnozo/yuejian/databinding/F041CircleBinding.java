/*
 * Holds the root of R.layout.f041_circle, a RoundFrameLayout with no required children. Both
 * inflate overloads build the view and pass it to bind, which is also the entry point for a view
 * inflated elsewhere.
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

public final class F041CircleBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041CircleBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041CircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041CircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from it; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.f041_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041CircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoundFrameLayout fails here with ClassCastException.
    return new F041CircleBinding((RoundFrameLayout) rootView);
  }
}
