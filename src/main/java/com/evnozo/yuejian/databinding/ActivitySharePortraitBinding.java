/*
 * Holds the ten required children of the activity_share_portrait layout behind one object,
 * including a NestedScrollView, two image views and four text views. The root View, from inflate
 * or from the caller, goes through bind. bind checks each id in a fixed order and throws on the
 * first one it cannot find, so a binding exists only if all ten were found. getRoot then returns
 * that root as a ConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ActivitySharePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView ivSharePhoto;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoundConstraintLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, and fields are only assigned here, so a binding's views never change after bind
   * creates it.
   */
  private ActivitySharePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg1, @NonNull ConstraintLayout bottomView,
      @NonNull AppCompatImageView ivSharePhoto, @NonNull NestedScrollView nestedScrollView,
      @NonNull RoundConstraintLayout relativeLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvFriend, @NonNull TextView tvSave, @NonNull TextView tvShareTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bottomView = bottomView;
    this.ivSharePhoto = ivSharePhoto;
    this.nestedScrollView = nestedScrollView;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.tvFriend = tvFriend;
    this.tvSave = tvSave;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, not a lookup, so repeated calls cost nothing.
    return rootView;
  }

  @NonNull
  public static ActivitySharePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater; parent only supplies layout params here. addView
    // below runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the root stays attached to parent and no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivitySharePortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Ids are checked in the order bg_1, bottom_view, iv_share_photo and so on. For example, with
    // nestedScrollView absent, three lookups succeed and the break leaves id at
    // R.id.nestedScrollView.
    missingId: {
      id = R.id.bg_1;
      AppCompatImageView bg1 = ViewFinder.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewFinder.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_share_photo;
      AppCompatImageView ivSharePhoto = ViewFinder.findChildViewById(rootView, id);
      if (ivSharePhoto == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RoundConstraintLayout relativeLayout = ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_friend;
      TextView tvFriend = ViewFinder.findChildViewById(rootView, id);
      if (tvFriend == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewFinder.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewFinder.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a missing child is reported first
      // even when the root is also not a ConstraintLayout.
      return new ActivitySharePortraitBinding((ConstraintLayout) rootView, bg1, bottomView,
          ivSharePhoto, nestedScrollView, relativeLayout, toolbar, tvFriend, tvSave, tvShareTitle,
          tvWechat);
    }
    // Resolves the id saved before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, keeping bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
