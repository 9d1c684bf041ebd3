/*
 * Binds the f041_badge_vip layout, holding only its root view typed as RoundFrameLayout. There are
 * no child lookups. inflate produces the view and delegates to bind, which checks for null and
 * casts.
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

public final class F041BadgeVipBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041BadgeVipBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041BadgeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041BadgeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. The optional addView
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.f041_badge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041BadgeVipBinding bind(@NonNull View rootView) {
    // Runtime null guard; the @NonNull annotation alone does not prevent a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RoundFrameLayout, or this cast throws ClassCastException.
    return new F041BadgeVipBinding((RoundFrameLayout) rootView);
  }
}
