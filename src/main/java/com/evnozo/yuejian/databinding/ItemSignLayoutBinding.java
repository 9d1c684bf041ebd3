/*
 * Binds the item_sign_layout layout, whose root is a RoundConstraintLayout, to an object holding
 * four of its children. Either inflate overload creates the view tree and hands it to bind. bind
 * looks up the children in a fixed order and throws a NullPointerException carrying the resource
 * name of the first one missing.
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
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemSignLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignIcon;

  @NonNull
  public final RoundedImageView signBorder;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  private ItemSignLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignIcon, @NonNull RoundedImageView signBorder,
      @NonNull RoundTextView tvTitle, @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.ivSignIcon = ivSignIcon;
    this.signBorder = signBorder;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  /**
   * Declares the narrower RoundConstraintLayout return type, so callers reach the rounded root
   * without a cast.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    // parent otherwise only supplies layout params.
    View root = inflater.inflate(R.layout.item_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order icon, border, title, description, and the first null breaks out
    // with id set to that lookup.
    missingId: {
      id = R.id.iv_sign_icon;
      AppCompatImageView ivSignIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.sign_border;
      RoundedImageView signBorder = ViewFinder.findChildViewById(rootView, id);
      if (signBorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A root that is not a
      // RoundConstraintLayout throws ClassCastException here.
      return new ItemSignLayoutBinding((RoundConstraintLayout) rootView, ivSignIcon, signBorder,
          tvTitle, tvTitleDes);
    }
    // For example, with only tv_title_des absent, id is R.id.tv_title_des and the exception
    // message ends with its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
