/*
 * Wraps the item_message_text layout, whose root is itself the JustifyTextView exposed as tvText,
 * so bind needs no child lookup. inflate builds that view, optionally attaches it, and passes it
 * to bind.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class ItemMessageTextBinding implements ViewBinding {
  @NonNull
  private final JustifyTextView rootView;

  @NonNull
  public final JustifyTextView tvText;

  private ItemMessageTextBinding(@NonNull JustifyTextView rootView,
      @NonNull JustifyTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public JustifyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_text, parent, false);
    // Attached by hand after inflating, so bind gets the text view itself and not the parent. A
    // null parent here makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTextBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, and the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvText are the same object, so changes through either field affect one view. A
    // root of another class throws ClassCastException.
    JustifyTextView tvText = (JustifyTextView) rootView;

    return new ItemMessageTextBinding((JustifyTextView) rootView, tvText);
  }
}
