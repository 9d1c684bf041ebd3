/*
 * Binds R.layout.item_merge_astro_feeling_layout, whose root is a RoundConstraintLayout, and
 * exposes four child views including an AlternatingFlowLayout. The inflate overloads produce the
 * tree and pass its root to bind. bind checks flowLayout, iv_arrow, iv_icon_planet and tv_Title in
 * that order, then either builds the binding or throws naming the first lookup that came back
 * null.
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
import com.evnozo.yuejian.utils.AlternatingFlowLayout;

public final class ItemMergeAstroFeelingLayoutBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout rather than ConstraintLayout, so getRoot returns that type and
   * bind requires it.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AlternatingFlowLayout flowLayout;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final AppCompatImageView ivIconPlanet;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMergeAstroFeelingLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AlternatingFlowLayout flowLayout, @NonNull RoundFrameLayout ivArrow,
      @NonNull AppCompatImageView ivIconPlanet, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivArrow = ivArrow;
    this.ivIconPlanet = ivIconPlanet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroFeelingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroFeelingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the item root even when a parent
    // is given; the parent only contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_merge_astro_feeling_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroFeelingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, the exception after a break reports the view
    // that failed, for example tv_Title when the first three were found.
    missingId: {
      id = R.id.flowLayout;
      AlternatingFlowLayout flowLayout = ViewFinder.findRequiredView(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_Title;
      AppCompatTextView tvTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a RoundConstraintLayout.
      return new ItemMergeAstroFeelingLayoutBinding((RoundConstraintLayout) rootView, flowLayout,
          ivArrow, ivIconPlanet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
