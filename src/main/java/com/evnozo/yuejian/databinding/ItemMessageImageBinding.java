/*
 * Wraps the item_message_image layout, whose ConstraintLayout root must contain one
 * RoundedImageView, iv_message_cover. inflate builds the layout and passes the root to bind, which
 * either returns the binding or throws naming that id.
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

import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemMessageImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivMessageCover;

  private ItemMessageImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivMessageCover) {
    this.rootView = rootView;
    this.ivMessageCover = ivMessageCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflating, so bind gets the layout's root and not the parent. A null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_message_cover;
      RoundedImageView ivMessageCover = ViewFinder.findViewById(rootView, id);
      if (ivMessageCover == null) {
        break missingId;
      }

      // The root is cast only after the child was found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemMessageImageBinding((ConstraintLayout) rootView, ivMessageCover);
    }
    // id can only be R.id.iv_message_cover here, since that is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
