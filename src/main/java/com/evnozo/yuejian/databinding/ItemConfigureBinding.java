/*
 * Binds the item_configure layout, whose root is a RoundConstraintLayout holding a rounded frame
 * and one text view. The inflate overloads inflate that layout and then call bind. bind uses the
 * root itself as itemRootView and looks up the other two views. If either is missing, it throws a
 * NullPointerException naming that ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemConfigureBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final RoundConstraintLayout itemRootView;

  @NonNull
  public final RoundFrameLayout selectView;

  @NonNull
  public final AppCompatTextView tv;

  private ItemConfigureBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout itemRootView, @NonNull RoundFrameLayout selectView,
      @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.itemRootView = itemRootView;
    this.selectView = selectView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root serves as itemRootView without a lookup. A root that is not a
      // RoundConstraintLayout throws ClassCastException here, before id is ever set.
      RoundConstraintLayout itemRootView = (RoundConstraintLayout) rootView;

      id = R.id.selectView;
      RoundFrameLayout selectView = ViewFinder.findView(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewFinder.findView(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView and itemRootView are the same instance passed twice.
      return new ItemConfigureBinding((RoundConstraintLayout) rootView, itemRootView, selectView,
          tv);
    }
    // If selectView is absent, the message ends in :id/selectView, because it is checked before
    // tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
