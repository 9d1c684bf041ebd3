/*
 * Binds the f041_badge_read layout by keeping just its RoundFrameLayout root. The binding has no
 * child view fields. inflate inflates the layout and calls bind, which null-checks and casts the
 * root before wrapping it.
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

public final class F041BadgeReadBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041BadgeReadBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041BadgeReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041BadgeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, not attachment, so the returned view stays the
    // layout root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.f041_badge_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041BadgeReadBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView, even though the parameter is annotated
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RoundFrameLayout throws ClassCastException at this cast.
    return new F041BadgeReadBinding((RoundFrameLayout) rootView);
  }
}
