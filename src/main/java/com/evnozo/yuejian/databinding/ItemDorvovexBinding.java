/*
 * Inflates or wraps the item_dorvovex layout and exposes its children as final fields of one
 * object. Both inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * then either builds the binding or throws, naming the first id it did not find. The constructor
 * is private, so callers get an instance only through inflate or bind.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

/**
 * Binds the six children of R.layout.item_dorvovex. All six must exist for an instance to be
 * built, and the root is kept only as the layout's ConstraintLayout.
 */
public final class ItemDorvovexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgView;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final RoundedImageView ivBgRight;

  @NonNull
  public final RoundFrameLayout topLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleSub;

  private ItemDorvovexBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout bgView, @NonNull RoundFrameLayout ivArrow,
      @NonNull RoundedImageView ivBgRight, @NonNull RoundFrameLayout topLeft,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleSub) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivArrow = ivArrow;
    this.ivBgRight = ivBgRight;
    this.topLeft = topLeft;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorvovexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorvovexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. The returned view is the layout's own root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_dorvovex, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorvovexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block leaves id holding the lookup that failed, so only the
    // first missing view in this order is reported, even if later ones are absent too.
    missingId: {
      id = R.id.bgView;
      RoundConstraintLayout bgView = ViewFinder.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      RoundFrameLayout ivArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      RoundedImageView ivBgRight = ViewFinder.findChildViewById(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.top_left;
      RoundFrameLayout topLeft = ViewFinder.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      AppCompatTextView tvTitleSub = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, and only after all six lookups succeed.
      return new ItemDorvovexBinding((ConstraintLayout) rootView, bgView, ivArrow, ivBgRight,
          topLeft, tvTitle, tvTitleSub);
    }
    // For example, if bgView is found but iv_arrow is not, id stays R.id.iv_arrow and the message
    // ends with its full package:id/iv_arrow name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
