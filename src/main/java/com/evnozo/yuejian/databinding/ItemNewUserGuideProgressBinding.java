/*
 * Holds typed references to the eleven views that the item_new_user_guide_progress layout must
 * contain, plus its ConstraintLayout root. Callers use an inflate method, which builds the tree
 * and hands its root to bind, or call bind on a view they already have. bind looks up each id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.home.guide.GuideStepProgressView;

public final class ItemNewUserGuideProgressBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts the incoming view to
   * ConstraintLayout, so the layout's top element must be that type or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout countdownChip;

  @NonNull
  public final GuideStepProgressView guideStepProgress;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivGuideVideoLastFrame;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final PlayerView surfaceView;

  @NonNull
  public final AppCompatTextView tvAllReward;

  @NonNull
  public final AppCompatTextView tvCountdown;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemNewUserGuideProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout countdownChip, @NonNull GuideStepProgressView guideStepProgress,
      @NonNull AppCompatImageView ivBg1, @NonNull AppCompatImageView ivGuideVideoLastFrame,
      @NonNull AppCompatImageView ivTime, @NonNull PlayerView surfaceView,
      @NonNull AppCompatTextView tvAllReward, @NonNull AppCompatTextView tvCountdown,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvProgressTitle,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.countdownChip = countdownChip;
    this.guideStepProgress = guideStepProgress;
    this.ivBg1 = ivBg1;
    this.ivGuideVideoLastFrame = ivGuideVideoLastFrame;
    this.ivTime = ivTime;
    this.surfaceView = surfaceView;
    this.tvAllReward = tvAllReward;
    this.tvCountdown = tvCountdown;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserGuideProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserGuideProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false, so LayoutInflater uses it only to create layout
    // params for the root; attaching is left to the addView below, under the flag.
    View root = inflater.inflate(R.layout.item_new_user_guide_progress, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserGuideProgressBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so on a break id names the lookup that failed; with
    // both ivTime and tvTitle absent, the block stops at ivTime and R.id.ivTime is reported.
    missingId: {
      id = R.id.countdownChip;
      // ViewFinder.find takes its return type from the assignment; a null result is what counts as
      // a missing view.
      RoundConstraintLayout countdownChip = ViewFinder.find(rootView, id);
      if (countdownChip == null) {
        break missingId;
      }

      id = R.id.guideStepProgress;
      GuideStepProgressView guideStepProgress = ViewFinder.find(rootView, id);
      if (guideStepProgress == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      AppCompatImageView ivBg1 = ViewFinder.find(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivGuideVideoLastFrame;
      AppCompatImageView ivGuideVideoLastFrame = ViewFinder.find(rootView, id);
      if (ivGuideVideoLastFrame == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewFinder.find(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      PlayerView surfaceView = ViewFinder.find(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvAllReward;
      AppCompatTextView tvAllReward = ViewFinder.find(rootView, id);
      if (tvAllReward == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      AppCompatTextView tvCountdown = ViewFinder.find(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewFinder.find(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      AppCompatTextView tvProgressTitle = ViewFinder.find(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      RoundTextView tvTitle = ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ItemNewUserGuideProgressBinding((ConstraintLayout) rootView, countdownChip,
          guideStepProgress, ivBg1, ivGuideVideoLastFrame, ivTime, surfaceView, tvAllReward,
          tvCountdown, tvProgress, tvProgressTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
