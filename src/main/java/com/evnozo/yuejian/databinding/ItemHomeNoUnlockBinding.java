/*
 * Wraps the item_home_no_unlock layout, exposing its unlock frame, text view and root LinearLayout
 * as typed fields. The inflate overloads create the tree and delegate to bind. bind looks up the
 * two children by ID and fails with a NullPointerException naming the first one it cannot find.
 * The root is stored twice, as rootView and as noUnlockRootView, so both references point to one
 * view.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemHomeNoUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flUnlock;

  @NonNull
  public final LinearLayout noUnlockRootView;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemHomeNoUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout flUnlock, @NonNull LinearLayout noUnlockRootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.flUnlock = flUnlock;
    this.noUnlockRootView = noUnlockRootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attachment happens afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_no_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoUnlockBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block with its ID to report it.
    int id;
    missingId: {
      // fl_unlock is checked before tv_text. A layout lacking both therefore reports fl_unlock
      // alone.
      RoundFrameLayout flUnlock = ViewBindings.findChildViewById(rootView, R.id.fl_unlock);
      if (flUnlock != null) {
        // This cast to LinearLayout throws ClassCastException if the view passed to bind is not a
        // LinearLayout, before tv_text is even looked up.
        LinearLayout noUnlockRootView = (LinearLayout) rootView;

        AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText != null) {
          return new ItemHomeNoUnlockBinding((LinearLayout) rootView, flUnlock, noUnlockRootView,
              tvText);
        }
        id = R.id.tv_text;
        break missingId;
      }
      id = R.id.fl_unlock;
      break missingId;
    }
    // The resource name resolved from the recorded ID turns the numeric ID into a readable
    // package:type/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
