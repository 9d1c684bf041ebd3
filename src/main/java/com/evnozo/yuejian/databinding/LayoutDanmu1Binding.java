/*
 * Binds layout_danmu_1, whose root is a single RoundTextView; the view is exposed both as the root
 * and as tvText, so the two references always point to the same object.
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

public final class LayoutDanmu1Binding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  /**
   * Same object as rootView; bind passes the one view in for both constructor arguments.
   */
  @NonNull
  public final RoundTextView tvText;

  private LayoutDanmu1Binding(@NonNull RoundTextView rootView, @NonNull RoundTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDanmu1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDanmu1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_danmu_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDanmu1Binding bind(@NonNull View rootView) {
    // With no child lookups, this check stands in for the missing-view path used by bindings with
    // children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view; the cast throws ClassCastException if the root is not a
    // RoundTextView.
    RoundTextView tvText = (RoundTextView) rootView;

    return new LayoutDanmu1Binding((RoundTextView) rootView, tvText);
  }
}
