/*
 * Binds R.layout.item_merge_astro_influence_layout under a RoundConstraintLayout root and holds
 * four children as public final fields. Callers either inflate, optionally attaching to a parent,
 * or call bind on an existing view. bind resolves iv_arrow, iv_icon_planet, tv_des and tv_Title in
 * that order and throws a NullPointerException for the first one that comes back null.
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
import com.evnozo.yuejian.R;

public final class ItemMergeAstroInfluenceLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns the same
   * RoundConstraintLayout that bind received.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final AppCompatImageView ivIconPlanet;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMergeAstroInfluenceLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout ivArrow, @NonNull AppCompatImageView ivIconPlanet,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIconPlanet = ivIconPlanet;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroInfluenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroInfluenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merge_astro_influence_layout, parent, false);
    // When attaching, parent must be non-null; the view is added after inflation so the caller
    // still gets a binding for the item root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroInfluenceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks stop at the first null: a layout lacking iv_arrow fails there without looking up the
    // other three ids.
    missingId: {
      id = R.id.iv_arrow;
      RoundFrameLayout ivArrow = ViewFinder.findRequiredView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_planet;
      AppCompatImageView ivIconPlanet = ViewFinder.findRequiredView(rootView, id);
      if (ivIconPlanet == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findRequiredView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      AppCompatTextView tvTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view itself, not its parent, to be a RoundConstraintLayout.
      return new ItemMergeAstroInfluenceLayoutBinding((RoundConstraintLayout) rootView, ivArrow,
          ivIconPlanet, tvDes, tvTitle);
    }
    // The int id is converted to its resource name here so the message names the view; for an
    // unknown id, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
