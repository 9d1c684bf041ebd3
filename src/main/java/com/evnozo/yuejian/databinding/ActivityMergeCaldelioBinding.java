/*
 * Binds the activity_merge_caldelio layout to a holder for its toolbar, toolbar title, two image
 * views and a frame container. inflate turns the layout into views and always passes the root on
 * to bind. bind checks each child by ID in a fixed order, then either builds the holder or throws
 * naming the first ID it could not find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

/**
 * Binding for activity_merge_caldelio. All five children and the ConstraintLayout root are
 * required.
 */
public final class ActivityMergeCaldelioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private; only bind calls it, and only once every argument has passed its null check.
   */
  private ActivityMergeCaldelioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivSwitch, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivShare = ivShare;
    this.ivSwitch = ivSwitch;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeCaldelioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back unattached and without layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergeCaldelioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater never adds the root itself; addView below is the only
    // attach, and the root cannot be added twice.
    View root = inflater.inflate(R.layout.activity_merge_caldelio, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeCaldelioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the throw below.
    int id;
    // Lookups run in field order: fragmentContainer, ivShare, ivSwitch, toolbar, toolbar_title. If
    // both ivShare and toolbar are absent, only ivShare is reported.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewFinder.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewFinder.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      AppCompatImageView ivSwitch = ViewFinder.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewFinder.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; getRoot later returns that same
      // object.
      return new ActivityMergeCaldelioBinding((ConstraintLayout) rootView, fragmentContainer,
          ivShare, ivSwitch, toolbar, toolbarTitle);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing ivShare yields
    // "com.evnozo.yuejian:id/ivShare".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this, so it reaches whoever called bind or either inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
