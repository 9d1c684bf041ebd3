/*
 * Holds the root of R.layout.f041_explore, a RoundFrameLayout, and exposes it through getRoot. The
 * one-argument inflate defers to the three-argument form with no parent, which inflates and then
 * binds.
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

public final class F041ExploreBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041ExploreBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041ExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added at most once, by the explicit
    // addView below; with a null parent the layout's own layout_ attributes are not turned into
    // params.
    View root = inflater.inflate(R.layout.f041_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041ExploreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class fails this cast with ClassCastException.
    return new F041ExploreBinding((RoundFrameLayout) rootView);
  }
}
