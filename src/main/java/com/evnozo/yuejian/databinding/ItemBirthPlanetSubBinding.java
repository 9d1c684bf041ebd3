/*
 * Binds the item_birth_planet_sub layout, whose root is a RoundConstraintLayout holding an arrow
 * frame, a planet image, two text views and a rounded title. The inflate overloads inflate that
 * layout and then call bind. bind takes the root itself as the card group, then looks up five
 * children in order. If any one is missing, it throws a NullPointerException naming that ID.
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
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemBirthPlanetSubBinding implements ViewBinding {
  /**
   * cardViewGroup refers to this same object. Both fields are filled from the one root that was
   * passed to bind.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardViewGroup;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final AppCompatImageView ivPlanet;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvPalacePosition;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemBirthPlanetSubBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout cardViewGroup, @NonNull RoundFrameLayout ivArrow,
      @NonNull AppCompatImageView ivPlanet, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvPalacePosition, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.cardViewGroup = cardViewGroup;
    this.ivArrow = ivArrow;
    this.ivPlanet = ivPlanet;
    this.tvDes = tvDes;
    this.tvPalacePosition = tvPalacePosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBirthPlanetSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBirthPlanetSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With false, the caller adds
    // getRoot() itself.
    View root = inflater.inflate(R.layout.item_birth_planet_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBirthPlanetSubBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The card group is the root itself, so it needs no lookup and no ID. If the root is not a
      // RoundConstraintLayout, a ClassCastException is thrown here, before any child is searched,
      // and it leaves the block without reaching the missing-ID message.
      RoundConstraintLayout cardViewGroup = (RoundConstraintLayout) rootView;

      // id is set before each lookup, so that on a break it names the view that was not found.
      id = R.id.ivArrow;
      RoundFrameLayout ivArrow = ViewFinder.findView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivPlanet;
      AppCompatImageView ivPlanet = ViewFinder.findView(rootView, id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = ViewFinder.findView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvPalacePosition;
      AppCompatTextView tvPalacePosition = ViewFinder.findView(rootView, id);
      if (tvPalacePosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cardViewGroup are passed as the same instance, so changes through either
      // field affect one view.
      return new ItemBirthPlanetSubBinding((RoundConstraintLayout) rootView, cardViewGroup,
          ivArrow, ivPlanet, tvDes, tvPalacePosition, tvTitle);
    }
    // Only reached through a break. An example message reads "Missing required view with ID:
    // ...:id/tvDes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
