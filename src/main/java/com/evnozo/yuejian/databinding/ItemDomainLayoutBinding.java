/*
 * Binds the domain list item layout: inflate() inflates it and bind() looks up the left icon and
 * the text by id, storing them with the RoundConstraintLayout root in final fields. The root is
 * also exposed as itemRootView, so that field and getRoot() return the same object. The first
 * lookup that returns null makes bind() throw a NullPointerException naming the missing view.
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

public final class ItemDomainLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconLeft;

  /**
   * Filled in bind() by casting the root rather than by an id lookup, so it is always the same
   * view as getRoot().
   */
  @NonNull
  public final RoundConstraintLayout itemRootView;

  @NonNull
  public final AppCompatTextView tv;

  private ItemDomainLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView iconLeft, @NonNull RoundConstraintLayout itemRootView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.itemRootView = itemRootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_domain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first and then the text; whichever lookup first returns null leaves
    // its id in place for the error below.
    missingId: {
      id = R.id.icon_left;
      AppCompatImageView iconLeft = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      // This cast does not reassign id; a root that is not a RoundConstraintLayout fails here with
      // a ClassCastException, not the missing-view error.
      RoundConstraintLayout itemRootView = (RoundConstraintLayout) rootView;

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemDomainLayoutBinding((RoundConstraintLayout) rootView, iconLeft, itemRootView,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
