/*
 * Binds the item_portrait_des_tip layout, whose root is itself an AppCompatTextView, so bind does
 * no child lookups: it checks the root for null, casts it, and stores the same view as both the
 * root and itemRootView.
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

public final class ItemPortraitDesTipBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView itemRootView;

  private ItemPortraitDesTipBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView itemRootView) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitDesTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitDesTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_portrait_des_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitDesTipBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is only an annotation; a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means any other root type throws ClassCastException; itemRootView
    // and the root are the same object.
    AppCompatTextView itemRootView = (AppCompatTextView) rootView;

    return new ItemPortraitDesTipBinding((AppCompatTextView) rootView, itemRootView);
  }
}
