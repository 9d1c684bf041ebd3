/*
 * Binds the activity_history_dialogue_search layout, whose root is a ConstraintLayout, to five
 * typed children: an EditText, two image views, a RoundConstraintLayout and a FrameLayout. Both
 * inflate overloads inflate the layout detached and then pass the root to bind. bind resolves
 * every child before constructing the binding, so a returned instance has no null field. A child
 * absent from the tree stops bind with a NullPointerException naming that child's resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ActivityHistoryDialogueSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivSearchIcon;

  @NonNull
  public final RoundConstraintLayout searchBox;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private ActivityHistoryDialogueSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivSearchIcon,
      @NonNull RoundConstraintLayout searchBox) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDialogueSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDialogueSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the inflated ConstraintLayout and not the
    // parent. Attaching, when asked for, happens in the next step and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_history_dialogue_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDialogueSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of the labeled block and skips the constructor. The order below
    // decides which view is reported when several are missing: with ivClear and searchBox both
    // absent, ivClear is named.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewFinder.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewFinder.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearchIcon;
      AppCompatImageView ivSearchIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.searchBox;
      RoundConstraintLayout searchBox = ViewFinder.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all five lookups have succeeded.
      return new ActivityHistoryDialogueSearchBinding((ConstraintLayout) rootView, etSearch,
          fragmentContainer, ivClear, ivSearchIcon, searchBox);
    }
    // id still holds the ID of the lookup that returned null, for example
    // com.evnozo.yuejian:id/ivClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
