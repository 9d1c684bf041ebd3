/*
 * Binds the item_profile_head layout to a rounded head image and a nickname view. bind looks up
 * ivHead and then tvNickname through ViewFinder.find, and throws a NullPointerException naming the
 * first id that comes back null. Otherwise it casts the root to ConstraintLayout and stores all
 * three views.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemProfileHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final RoundTextView tvNickname;

  private ItemProfileHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull RoundTextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, goes to bind; the following
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids use the same camelCase spelling as the fields, unlike the snake_case ids in the
      // other bindings here, so renaming a view means changing the id constant used here as well.
      id = R.id.ivHead;
      RoundedImageView ivHead = ViewFinder.find(rootView, R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      RoundTextView tvNickname = ViewFinder.find(rootView, R.id.tvNickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ItemProfileHeadBinding((ConstraintLayout) rootView, ivHead, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
