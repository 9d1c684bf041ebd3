/*
 * Binds the eight child views of item_merge_astro_sign_layout to final public fields. Unlike the
 * other bindings shown, its root is a RoundConstraintLayout, and getRoot returns that narrower
 * type. bind looks up each child by id in a fixed order and throws, naming the first id that is
 * absent. Otherwise it builds the binding, which holds no state beyond these references.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Generated class for item_merge_astro_sign_layout.xml.
 */
public final class ItemMergeAstroSignLayoutBinding implements ViewBinding {

  /**
   * Private and returned by getRoot. bind casts to RoundConstraintLayout only after all eight
   * children are found, so a root of another class throws ClassCastException at that point.
   */
  private final RoundConstraintLayout rootView;

  public final AppCompatImageView ivArrow;

  public final AppCompatImageView ivFirstElementIcon;

  public final AppCompatImageView ivIconPlanet;

  public final AppCompatImageView ivSecondElementIcon;

  public final AppCompatTextView tvFirstSignName;

  public final AppCompatTextView tvPlanetName;

  public final AppCompatTextView tvSecondSignName;

  public final RoundTextView tvSummary;

  /**
   * Private, so it is reached only from bind once every argument has been checked for null.
   * Parameter order here matches the field declarations and the lookup order.
   */
  private ItemMergeAstroSignLayoutBinding(RoundConstraintLayout rootView, AppCompatImageView ivArrow,
      AppCompatImageView ivFirstElementIcon, AppCompatImageView ivIconPlanet,
      AppCompatImageView ivSecondElementIcon, AppCompatTextView tvFirstSignName,
      AppCompatTextView tvPlanetName, AppCompatTextView tvSecondSignName, RoundTextView tvSummary) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFirstElementIcon = ivFirstElementIcon;
    this.ivIconPlanet = ivIconPlanet;
    this.ivSecondElementIcon = ivSecondElementIcon;
    this.tvFirstSignName = tvFirstSignName;
    this.tvPlanetName = tvPlanetName;
    this.tvSecondSignName = tvSecondSignName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No container, so the root's layout_ attributes give no layout params and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_merge_astro_sign_layout, parent, false);
    // A null parent with this flag set throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroSignLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup so the failing id survives the break and reaches the error message.
    int id;
    // Any break jumps to the throw below the block. Ids are checked alphabetically by name, so
    // only the first missing one is named.
    missingId: {
      id = R.id.iv_arrow;
      // Null means missing. A present view of a different class makes the cast throw
      // ClassCastException.
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_first_element_icon;
      AppCompatImageView ivFirstElementIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivFirstElementIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_planet;
      AppCompatImageView ivIconPlanet = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivIconPlanet == null) {
        break missingId;
      }

      id = R.id.iv_second_element_icon;
      AppCompatImageView ivSecondElementIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivSecondElementIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_sign_name;
      AppCompatTextView tvFirstSignName = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFirstSignName == null) {
        break missingId;
      }

      id = R.id.tv_planet_name;
      AppCompatTextView tvPlanetName = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvPlanetName == null) {
        break missingId;
      }

      id = R.id.tv_second_sign_name;
      AppCompatTextView tvSecondSignName = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSecondSignName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      RoundTextView tvSummary = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ItemMergeAstroSignLayoutBinding((RoundConstraintLayout) rootView, ivArrow,
          ivFirstElementIcon, ivIconPlanet, ivSecondElementIcon, tvFirstSignName, tvPlanetName,
          tvSecondSignName, tvSummary);
    }
    // The resource name replaces the bare integer so the message identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
