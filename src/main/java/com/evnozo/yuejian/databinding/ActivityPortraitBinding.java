/*
 * Gives typed access to the five required views of the activity_portrait layout, including a
 * media3 PlayerView and a toolbar. inflate creates the layout from resources and hands its root to
 * bind, and bind can also be called on an existing tree. bind fetches each view by id in
 * declaration order. It returns a binding only if none of them is null; otherwise it throws with
 * the resource name of the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ActivityPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final PlayerView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivShare, @NonNull PlayerView surfaceView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout root itself; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_portrait, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers must pass a parent whenever
      // they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the failing one; e.g.
    // a missing iv_share leaves id set to iv_share.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewFinder.findView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewFinder.findView(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewFinder.findView(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.surface_view;
      PlayerView surfaceView = ViewFinder.findView(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPortraitBinding((ConstraintLayout) rootView, frameLayout, ivEdit, ivShare,
          surfaceView, toolbar);
    }
    // Only a break reaches this line; the resource name makes the message readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
