/*
 * Wraps the root of the skeleton_view_home_layout layout, a LinearLayout with no bound children,
 * so it can be inflated and passed around as a ViewBinding.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SkeletonViewHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SkeletonViewHomeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonViewHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonViewHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R is written with its full package name because this file does not import it.
    View root = inflater.inflate(com.evnozo.yuejian.R.layout.skeleton_view_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonViewHomeLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on the root itself; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SkeletonViewHomeLayoutBinding((LinearLayout) rootView);
  }
}
