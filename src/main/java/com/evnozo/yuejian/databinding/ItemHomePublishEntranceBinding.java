/*
 * Binds item_home_publish_entrance: a ConstraintLayout root with one required child, the
 * FrameLayout bt_heal.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemHomePublishEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed. bind requires it and casts the root, so an instance always holds both.
   */
  @NonNull
  public final FrameLayout btHeal;

  private ItemHomePublishEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btHeal) {
    this.rootView = rootView;
    this.btHeal = btHeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePublishEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePublishEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only provides layout params. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_publish_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePublishEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the shared failure path. If bt_heal is
    // missing, the break leaves id at R.id.bt_heal, and the message names that id.
    missingId: {
      id = R.id.bt_heal;
      FrameLayout btHeal = ViewFinder.find(rootView, id);
      if (btHeal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemHomePublishEntranceBinding((ConstraintLayout) rootView, btHeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
