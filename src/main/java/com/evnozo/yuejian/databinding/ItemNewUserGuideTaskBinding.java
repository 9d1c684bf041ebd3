/*
 * Binds the item_new_user_guide_task layout: inflate builds the tree and passes its root to bind,
 * and bind fetches the five required views by id, returning a binding whose fields all point into
 * that one tree or throwing on the first view it cannot find.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemNewUserGuideTaskBinding implements ViewBinding {
  /**
   * The root is a RoundConstraintLayout here, so getRoot returns that type and bind casts to it; a
   * layout with another top element fails at that cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btAction;

  @NonNull
  public final AppCompatImageView ivTaskCompleted;

  @NonNull
  public final AppCompatImageView ivTaskIcon;

  @NonNull
  public final AppCompatTextView tvTaskDes;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  private ItemNewUserGuideTaskBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btAction, @NonNull AppCompatImageView ivTaskCompleted,
      @NonNull AppCompatImageView ivTaskIcon, @NonNull AppCompatTextView tvTaskDes,
      @NonNull AppCompatTextView tvTaskTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivTaskCompleted = ivTaskCompleted;
    this.ivTaskIcon = ivTaskIcon;
    this.tvTaskDes = tvTaskDes;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params for the root; the root is added to parent separately, and
    // only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_user_guide_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserGuideTaskBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run btAction, ivTaskCompleted, ivTaskIcon, tvTaskDes, tvTaskTitle; if ivTaskIcon and
    // tvTaskTitle were both missing, the break happens at ivTaskIcon and only R.id.ivTaskIcon is
    // reported.
    missingId: {
      id = R.id.btAction;
      RoundTextView btAction = ViewFinder.find(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivTaskCompleted;
      AppCompatImageView ivTaskCompleted = ViewFinder.find(rootView, id);
      if (ivTaskCompleted == null) {
        break missingId;
      }

      id = R.id.ivTaskIcon;
      AppCompatImageView ivTaskIcon = ViewFinder.find(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskDes;
      AppCompatTextView tvTaskDes = ViewFinder.find(rootView, id);
      if (tvTaskDes == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      AppCompatTextView tvTaskTitle = ViewFinder.find(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what the @NonNull fields
      // rely on.
      return new ItemNewUserGuideTaskBinding((RoundConstraintLayout) rootView, btAction,
          ivTaskCompleted, ivTaskIcon, tvTaskDes, tvTaskTitle);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
