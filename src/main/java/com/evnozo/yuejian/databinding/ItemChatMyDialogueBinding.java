/*
 * Binds the item_chat_my_dialogue layout, a FrameLayout root holding a single RoundTextView, and
 * exposes that text view as a field. Both inflate overloads end in bind, which makes the one
 * lookup and throws with the view's resource name if it fails.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemChatMyDialogueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView myTextView;

  private ItemChatMyDialogueBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView myTextView) {
    this.rootView = rootView;
    this.myTextView = myTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMyDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMyDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and addView below does the attaching.
    // For that step, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_my_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyDialogueBinding bind(@NonNull View rootView) {
    RoundTextView myTextView = ViewFinder.findChildViewById(rootView, R.id.my_text_view);
    if (myTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.my_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemChatMyDialogueBinding((FrameLayout) rootView, myTextView);
  }
}
