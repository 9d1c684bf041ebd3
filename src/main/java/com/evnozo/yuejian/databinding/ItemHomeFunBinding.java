/*
 * Wraps the item_home_fun layout, whose RoundConstraintLayout root holds three text views for
 * palace position, planet name and star sign name. inflate produces the root view and passes it to
 * bind, which resolves the three children in order and either builds the binding or throws naming
 * the first id it could not find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemHomeFunBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPalacePosition;

  @NonNull
  public final AppCompatTextView tvPlanetName;

  @NonNull
  public final AppCompatTextView tvStarSignName;

  private ItemHomeFunBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView tvPalacePosition, @NonNull AppCompatTextView tvPlanetName,
      @NonNull AppCompatTextView tvStarSignName) {
    this.rootView = rootView;
    this.tvPalacePosition = tvPalacePosition;
    this.tvPlanetName = tvPlanetName;
    this.tvStarSignName = tvStarSignName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fun, parent, false);
    // Inflating with attach false and adding here afterwards means bind always receives the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_palace_position;
      AppCompatTextView tvPalacePosition = ViewFinder.findViewById(rootView, id);
      if (tvPalacePosition == null) {
        // Lookups run in field order, so when several children are absent only the first one is
        // reported.
        break missingId;
      }

      id = R.id.tv_planet_name;
      AppCompatTextView tvPlanetName = ViewFinder.findViewById(rootView, id);
      if (tvPlanetName == null) {
        break missingId;
      }

      id = R.id.tv_star_sign_name;
      AppCompatTextView tvStarSignName = ViewFinder.findViewById(rootView, id);
      if (tvStarSignName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundConstraintLayout.
      return new ItemHomeFunBinding((RoundConstraintLayout) rootView, tvPalacePosition,
          tvPlanetName, tvStarSignName);
    }
    // id is assigned before every break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
