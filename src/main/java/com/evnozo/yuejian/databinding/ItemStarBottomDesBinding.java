/*
 * Wraps a layout whose whole content is one AppCompatTextView, so the binding exposes nothing
 * beyond that root and bind performs no child lookups.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

public final class ItemStarBottomDesBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemStarBottomDesBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarBottomDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBottomDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, and attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.item_star_bottom_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBottomDesBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below and produce a binding whose
    // non-null getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not an AppCompatTextView.
    return new ItemStarBottomDesBinding((AppCompatTextView) rootView);
  }
}
