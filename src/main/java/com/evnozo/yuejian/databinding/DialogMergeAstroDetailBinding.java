/*
 * Binds the dialog_merge_astro_detail layout, an icon and a RecyclerView under a
 * RoundConstraintLayout root, into final fields. Both inflate overloads end in bind, and bind is
 * the only caller of the private constructor, so a binding exists only once every view has been
 * found.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class DialogMergeAstroDetailBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconPlanet;

  @NonNull
  public final RecyclerView mRecyclerView;

  private DialogMergeAstroDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconPlanet, @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.ivIconPlanet = ivIconPlanet;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeAstroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeAstroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root, and
    // attaching is done by addView below. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_merge_astro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeAstroDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIconPlanet;
      // The views are checked in this order, so if both are absent the exception names
      // ivIconPlanet, not mRecyclerView.
      AppCompatImageView ivIconPlanet = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlanet == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RoundConstraintLayout,
      // even when both children were found.
      return new DialogMergeAstroDetailBinding((RoundConstraintLayout) rootView, ivIconPlanet,
          mRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
