/*
 * Binds the f041_badge_new layout, which has no child views the binding looks up. The binding
 * holds only the root, typed as RoundFrameLayout. inflate creates the view and passes it to bind,
 * which checks it for null and wraps it.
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

public final class F041BadgeNewBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041BadgeNewBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041BadgeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041BadgeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the root itself. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.f041_badge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041BadgeNewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a null argument a clear
    // message instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to resolve, the only requirement is that the root is a RoundFrameLayout;
    // any other type throws ClassCastException.
    return new F041BadgeNewBinding((RoundFrameLayout) rootView);
  }
}
