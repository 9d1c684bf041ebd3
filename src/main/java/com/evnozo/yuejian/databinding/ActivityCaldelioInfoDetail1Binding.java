/*
 * Connects the activity_caldelio_info_detail1 layout, which holds a media3 PlayerView, a toolbar,
 * image views and a nickname text, to code. inflate builds the view tree and passes its root to
 * bind. bind looks up each of the eight children by ID, builds the binding through the private
 * constructor only when all are found, and otherwise throws with the missing ID's name.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Holds direct references to the views of the activity_caldelio_info_detail1 layout. There is no
 * field for the root beyond rootView, and every listed child must be present for bind to succeed.
 */
public final class ActivityCaldelioInfoDetail1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Named surfaceView but typed as the media3 PlayerView; bind casts whatever is found under
   * R.id.surfaceView to PlayerView.
   */
  @NonNull
  public final PlayerView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Kept as a plain View, so bind does no cast for it and any view class under R.id.view_bt is
   * accepted.
   */
  @NonNull
  public final View viewBt;

  private ActivityCaldelioInfoDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivShare,
      @NonNull PlayerView surfaceView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvNickName, @NonNull View viewBt) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivArrow = ivArrow;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.tvNickName = tvNickName;
    this.viewBt = viewBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldelioInfoDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldelioInfoDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false so adding the root stays
    // under attachToParent's control.
    View root = inflater.inflate(R.layout.activity_caldelio_info_detail1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldelioInfoDetail1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block reports that
    // one; for example a missing iv_share stops the scan before surfaceView is tried.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      PlayerView surfaceView = (PlayerView) ViewFinder.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      AppCompatTextView tvNickName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_bt;
      View viewBt = ViewFinder.findChildViewById(rootView, id);
      if (viewBt == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, so a root of another type fails with
      // a ClassCastException after all eight children were found.
      return new ActivityCaldelioInfoDetail1Binding((ConstraintLayout) rootView, frameLayout,
          ivArrow, ivEdit, ivShare, surfaceView, toolbar, tvNickName, viewBt);
    }
    // Reached only through a break; getResourceName converts the integer ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
