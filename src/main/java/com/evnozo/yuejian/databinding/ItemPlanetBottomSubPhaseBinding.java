/*
 * Binds the item_planet_bottom_sub_phase layout, whose RoundConstraintLayout root must hold line,
 * tvDes and tvTitle. inflate builds the tree and delegates to bind, which looks the three ids up
 * in that order and returns a binding only when all are found, otherwise throwing with the name of
 * the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemPlanetBottomSubPhaseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RoundConstraintLayout; bind's cast requires the layout's top element
   * to be that type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemPlanetBottomSubPhaseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout line, @NonNull AppCompatTextView tvDes,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanetBottomSubPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanetBottomSubPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand keeps parent's layout params
    // on the root while leaving attachment to the flag; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_planet_bottom_sub_phase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanetBottomSubPhaseBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With line present but both tvDes and tvTitle missing, the block breaks at tvDes and the
    // message names R.id.tvDes only.
    missingId: {
      id = R.id.line;
      RoundFrameLayout line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewFinder.find(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here can still throw
      // ClassCastException.
      return new ItemPlanetBottomSubPhaseBinding((RoundConstraintLayout) rootView, line, tvDes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
