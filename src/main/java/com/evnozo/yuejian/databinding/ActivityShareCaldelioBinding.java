/*
 * Gives typed access to the views of the activity_share_caldelio layout: a toolbar with its title,
 * an image, a RoundFrameLayout, a bottom ConstraintLayout and four text views. inflate turns the
 * layout resource into views and passes the root to bind. bind searches for each child and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Binding for activity_share_caldelio. The constructor is private, so instances only come from
 * bind, directly or through inflate, which guarantees all nine children exist.
 */
public final class ActivityShareCaldelioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvWechat;

  private ActivityShareCaldelioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatImageView image,
      @NonNull RoundFrameLayout line, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle, @NonNull TextView tvFriend, @NonNull TextView tvSave,
      @NonNull TextView tvShareTitle, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.image = image;
    this.line = line;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFriend = tvFriend;
    this.tvSave = tvSave;
    this.tvShareTitle = tvShareTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCaldelioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the returned root is not in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCaldelioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params
    // without adding it. The explicit addView then follows only on request, and it needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_share_caldelio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShareCaldelioBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The label lets each failed lookup jump straight past the constructor to the error code
    // below. For example, a missing tv_save leaves id at R.id.tv_save after six successful
    // lookups.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewFinder.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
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

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the TextViews, would compile but bind the wrong views.
      return new ActivityShareCaldelioBinding((ConstraintLayout) rootView, bottomView, image, line,
          toolbar, toolbarTitle, tvFriend, tvSave, tvShareTitle, tvWechat);
    }
    // Maps the failed id back to its resource name for the message. This runs only when the block
    // is left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
