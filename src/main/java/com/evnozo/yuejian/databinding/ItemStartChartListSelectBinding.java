/*
 * Binds the item_start_chart_list_select layout, whose root is a RoundConstraintLayout, to six
 * typed child fields. The inflate overloads build the tree, attach it only on request, and pass
 * the root to bind. bind looks up each child in field order and throws at the first missing one,
 * naming that view's resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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

public final class ItemStartChartListSelectBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Typed as a CheckBox, so it toggles on its own rather than as part of a radio group, whatever
   * the rb prefix suggests.
   */
  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final RoundTextView tvRelationTag;

  private ItemStartChartListSelectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivEdit,
      @NonNull CheckBox rbSelect, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvName, @NonNull RoundTextView tvRelationTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.rbSelect = rbSelect;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvRelationTag = tvRelationTag;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartChartListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartChartListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root itself. Attaching happens by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_start_chart_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartChartListSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivAvatar, ivEdit, rbSelect, tvInfo, tvName, then tvRelationTag. The first null
    // breaks out with id still set to that view's id, so only that view is named in the message.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      CheckBox rbSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelationTag;
      RoundTextView tvRelationTag = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationTag == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RoundConstraintLayout; any other
      // class fails here with ClassCastException.
      return new ItemStartChartListSelectBinding((RoundConstraintLayout) rootView, ivAvatar, ivEdit,
          rbSelect, tvInfo, tvName, tvRelationTag);
    }
    // Converts the failing id to its package:type/entry name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
