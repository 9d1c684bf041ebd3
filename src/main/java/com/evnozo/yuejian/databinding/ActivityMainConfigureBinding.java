/*
 * Binds the activity_main_configure layout to a holder of its seven required children: two
 * RecyclerViews, three title texts, a bottom button text and a rounded title container. Both
 * inflate overloads build the views and then hand the root to bind. bind looks each child up by ID
 * and stores them in public final fields, or throws if one is absent. getRoot returns the root
 * ConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityMainConfigureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btBottom;

  @NonNull
  public final RecyclerView identityRecyclerView;

  @NonNull
  public final RecyclerView loveRecyclerView;

  @NonNull
  public final RoundConstraintLayout loveTitleView;

  @NonNull
  public final AppCompatTextView tvIdentityTitle;

  @NonNull
  public final AppCompatTextView tvLoveTitle;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check;
   * each field is set once here.
   */
  private ActivityMainConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btBottom, @NonNull RecyclerView identityRecyclerView,
      @NonNull RecyclerView loveRecyclerView, @NonNull RoundConstraintLayout loveTitleView,
      @NonNull AppCompatTextView tvIdentityTitle, @NonNull AppCompatTextView tvLoveTitle,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.identityRecyclerView = identityRecyclerView;
    this.loveRecyclerView = loveRecyclerView;
    this.loveTitleView = loveTitleView;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvLoveTitle = tvLoveTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater can build layout params from parent without
    // adding the root; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_main_configure, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainConfigureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // A break leaves this labeled block, skips the return and lands on the throw, with id still
    // holding the failed ID. Labels and variables live in separate namespaces, so the String named
    // missingId below does not clash.
    missingId: {
      id = R.id.bt_bottom;
      AppCompatTextView btBottom = ViewFinder.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.identity_recycler_view;
      RecyclerView identityRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (identityRecyclerView == null) {
        break missingId;
      }

      id = R.id.love_recycler_view;
      RecyclerView loveRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (loveRecyclerView == null) {
        break missingId;
      }

      id = R.id.love_title_view;
      RoundConstraintLayout loveTitleView = ViewFinder.findChildViewById(rootView, id);
      if (loveTitleView == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      AppCompatTextView tvIdentityTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.tv_love_title;
      AppCompatTextView tvLoveTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvLoveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast needs the layout root to
      // be a ConstraintLayout.
      return new ActivityMainConfigureBinding((ConstraintLayout) rootView, btBottom,
          identityRecyclerView, loveRecyclerView, loveTitleView, tvIdentityTitle, tvLoveTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is returned, so every field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
