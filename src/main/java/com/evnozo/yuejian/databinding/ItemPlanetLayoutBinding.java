/*
 * Binds the item_planet_layout layout, whose ConstraintLayout root must contain ivBg, ivIconPlanet
 * and tvTitle. inflate creates the tree and hands its root to bind, which checks the three ids in
 * that order and either returns a binding whose fields all point into the tree or throws for the
 * first one missing.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemPlanetLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts to ConstraintLayout, so another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIconPlanet;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPlanetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivIconPlanet,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIconPlanet = ivIconPlanet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params here; attachment happens through addView, so
    // true with a null parent fails.
    View root = inflater.inflate(R.layout.item_planet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // If ivBg is missing the block breaks at once and R.id.ivBg is reported, whatever the state of
    // the other two views.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIconPlanet;
      AppCompatImageView ivIconPlanet = ViewFinder.find(rootView, id);
      if (ivIconPlanet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups returned non-null views.
      return new ItemPlanetLayoutBinding((ConstraintLayout) rootView, ivBg, ivIconPlanet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
