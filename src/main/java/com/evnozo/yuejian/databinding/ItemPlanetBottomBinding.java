/*
 * Binds the item_planet_bottom layout, whose root is itself a RecyclerView, so no child lookups
 * are needed: bind only checks and casts the root, and both getRoot and the recyclerView field
 * return that same view.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

public final class ItemPlanetBottomBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemPlanetBottomBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_planet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanetBottomBinding bind(@NonNull View rootView) {
    // Explicit check because the parameter is only annotated @NonNull; a null root fails here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself means a root of any other type throws ClassCastException; both
    // constructor arguments are the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ItemPlanetBottomBinding((RecyclerView) rootView, recyclerView);
  }
}
