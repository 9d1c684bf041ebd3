/*
 * Binds the item_astro_detail_layout layout to three typed fields. The inflate overloads create
 * the tree and pass its root to bind, which looks up each child by ID, stops at the first missing
 * one and reports its name, and otherwise builds the binding.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemAstroDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private ItemAstroDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull Space spacer, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.spacer = spacer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAstroDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAstroDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only supplies layout params; attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.item_astro_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAstroDetailLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.line;
      // Typed as a plain View, so no cast is made and any view class with this ID is accepted.
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemAstroDetailLayoutBinding((ConstraintLayout) rootView, line, spacer, tvTitle);
    }
    // id still holds the failed lookup, so if spacer is missing the message names spacer, not line
    // or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
