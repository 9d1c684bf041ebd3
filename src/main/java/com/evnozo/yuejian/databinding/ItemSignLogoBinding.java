/*
 * Wraps a layout whose root is a single AppCompatImageView with no bound children, so bind needs
 * no id lookups and the binding holds only that root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

public final class ItemSignLogoBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private ItemSignLogoBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignLogoBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this explicit check a null root would be stored. The
    // check rejects it instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemSignLogoBinding((AppCompatImageView) rootView);
  }
}
