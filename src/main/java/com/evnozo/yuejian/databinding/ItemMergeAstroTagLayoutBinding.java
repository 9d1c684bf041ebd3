/*
 * Holds typed references to the three required children of the item_merge_astro_tag_layout layout
 * and to its RoundConstraintLayout root. The inflate overloads build that layout, optionally add
 * it to a parent, and hand the root to bind. bind looks up each child by id and creates an
 * instance only when all three are found; otherwise it throws.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemMergeAstroTagLayoutBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as
   * RoundConstraintLayout instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconPlanet;

  @NonNull
  public final AppCompatTextView tvPlanetName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMergeAstroTagLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconPlanet, @NonNull AppCompatTextView tvPlanetName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIconPlanet = ivIconPlanet;
    this.tvPlanetName = tvPlanetName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the layout_ attributes on the layout's root
    // have no parent to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand afterwards, so bind always receives the
    // layout's own root rather than the parent. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_merge_astro_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroTagLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_icon_planet;
      AppCompatImageView ivIconPlanet = ViewFinder.findViewById(rootView, id);
      if (ivIconPlanet == null) {
        break missingId;
      }

      id = R.id.tv_planetName;
      AppCompatTextView tvPlanetName = ViewFinder.findViewById(rootView, id);
      if (tvPlanetName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMergeAstroTagLayoutBinding((RoundConstraintLayout) rootView, ivIconPlanet,
          tvPlanetName, tvTitle);
    }
    // Reached only through a break, with id still holding the first child not found. For example,
    // if tv_planetName is absent, iv_icon_planet passes and the message ends in id/tv_planetName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
