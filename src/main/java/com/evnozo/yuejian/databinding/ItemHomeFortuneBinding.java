/*
 * Wraps the item_home_fortune layout. Its root is itself an AutoHeightViewPager, so bind looks up
 * no children and only casts the root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.AutoHeightViewPager;

public final class ItemHomeFortuneBinding implements ViewBinding {
  @NonNull
  private final AutoHeightViewPager rootView;

  /**
   * The same object as rootView: getRoot and viewPager both return this pager.
   */
  @NonNull
  public final AutoHeightViewPager viewPager;

  private ItemHomeFortuneBinding(@NonNull AutoHeightViewPager rootView,
      @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public AutoHeightViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fortune, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFortuneBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through the casts below unnoticed, because casting
    // null succeeds in Java. Both fields would then hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    AutoHeightViewPager viewPager = (AutoHeightViewPager) rootView;

    return new ItemHomeFortuneBinding((AutoHeightViewPager) rootView, viewPager);
  }
}
