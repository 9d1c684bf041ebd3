/*
 * Binds the small dialog_home_update_tag layout: a ConstraintLayout root holding a button, a
 * Guideline and a background image. inflate creates the views and calls bind, which requires all
 * three ids and otherwise throws with the first absent one.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogHomeUpdateTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btExperience;

  /**
   * A Guideline is a View, so it must be present like the other two, even though it only positions
   * siblings.
   */
  @NonNull
  public final Guideline guideButtonTop;

  @NonNull
  public final AppCompatImageView ivBgUpdate;

  private DialogHomeUpdateTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btExperience, @NonNull Guideline guideButtonTop,
      @NonNull AppCompatImageView ivBgUpdate) {
    this.rootView = rootView;
    this.btExperience = btExperience;
    this.guideButtonTop = guideButtonTop;
    this.ivBgUpdate = ivBgUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeUpdateTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeUpdateTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_update_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeUpdateTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // The block is left early on the first null; only a full set of three reaches the constructor.
    missingId: {
      id = R.id.bt_experience;
      RoundTextView btExperience = ViewFinder.findChildViewById(rootView, id);
      if (btExperience == null) {
        break missingId;
      }

      id = R.id.guide_button_top;
      Guideline guideButtonTop = ViewFinder.findChildViewById(rootView, id);
      if (guideButtonTop == null) {
        break missingId;
      }

      id = R.id.iv_bg_update;
      AppCompatImageView ivBgUpdate = ViewFinder.findChildViewById(rootView, id);
      if (ivBgUpdate == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DialogHomeUpdateTagBinding((ConstraintLayout) rootView, btExperience,
          guideButtonTop, ivBgUpdate);
    }
    // For example, if bt_experience and guide_button_top are found but iv_bg_update is not, id
    // holds R.id.iv_bg_update and the message ends with id/iv_bg_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
