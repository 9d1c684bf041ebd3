/*
 * Binds item_tag_layout, whose root view is itself the tag text. No child lookup is done, and the
 * one view appears as both the root and tvTag.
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

public final class ItemTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTag;

  private ItemTagLayoutBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLayoutBinding bind(@NonNull View rootView) {
    // In Java a cast of null succeeds, and no child lookup happens here. Without this check, a
    // null view would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTag is the root itself. The cast throws ClassCastException if the layout's top view is not
    // a RoundTextView.
    RoundTextView tvTag = (RoundTextView) rootView;

    return new ItemTagLayoutBinding((RoundTextView) rootView, tvTag);
  }
}
