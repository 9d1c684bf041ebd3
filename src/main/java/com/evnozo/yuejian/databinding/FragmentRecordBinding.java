/*
 * Wraps a layout whose root is a ConstraintLayout in typed references to its frame layout and two
 * image views. Both inflate overloads build the view hierarchy and hand it to bind, which looks up
 * each child by ID through ViewFinder. Lookups run in a fixed order, and the first one that
 * returns null stops the binding with an exception naming that ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivAnchorView;

  @NonNull
  public final AppCompatImageView ivHeadIcon;

  /**
   * Holds the same ConstraintLayout object as rootView_, because bind passes the one cast root
   * view into both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentRecordBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivAnchorView,
      @NonNull AppCompatImageView ivHeadIcon, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.frameLayout = frameLayout;
    this.ivAnchorView = ivAnchorView;
    this.ivHeadIcon = ivHeadIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own root and not the parent;
    // it is added to the parent by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewFinder.find(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchorView;
      AppCompatImageView ivAnchorView = ViewFinder.find(rootView, id);
      if (ivAnchorView == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      AppCompatImageView ivHeadIcon = ViewFinder.find(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new FragmentRecordBinding((ConstraintLayout) rootView, frameLayout, ivAnchorView,
          ivHeadIcon, rootView_);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
