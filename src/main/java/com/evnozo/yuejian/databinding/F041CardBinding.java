/*
 * Binds the f041_card layout and keeps only its RoundFrameLayout root, with no child view fields.
 * Callers use inflate to create the view, or bind to wrap an existing one. bind throws on a null
 * root or a root of another type.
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

public final class F041CardBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  private F041CardBinding(@NonNull RoundFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left false so this call returns the layout root. The explicit addView below runs
    // only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.f041_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041CardBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException naming rootView, since the annotation is not
    // checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are resolved, so this cast is the only check on the layout's shape.
    return new F041CardBinding((RoundFrameLayout) rootView);
  }
}
