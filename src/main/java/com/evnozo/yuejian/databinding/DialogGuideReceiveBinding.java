/*
 * Wraps the dialog_guide_receive layout, whose root is a RoundConstraintLayout, with final fields
 * for its ten required children, including a GuideStepProgressView from this app. inflate builds
 * the views and passes the root to bind. bind resolves each child by id in order and constructs
 * the binding only when all ten are present. A single absent child makes bind throw a
 * NullPointerException naming that child's id, so callers never receive a partly filled binding.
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
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.home.guide.GuideStepProgressView;

public final class DialogGuideReceiveBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgTipFrameLayout;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final GuideStepProgressView guideStepProgress;

  @NonNull
  public final AppCompatImageView ivBgTop;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvAllReward;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvProgressTitle;

  @NonNull
  public final AppCompatTextView tvRewardCoin;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private so that a binding can exist only through bind's full check; all ten children plus the
   * root arrive non-null.
   */
  private DialogGuideReceiveBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout bgTipFrameLayout, @NonNull RoundTextView btnStart,
      @NonNull GuideStepProgressView guideStepProgress, @NonNull AppCompatImageView ivBgTop,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvAllReward,
      @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvProgressTitle,
      @NonNull AppCompatTextView tvRewardCoin, @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.bgTipFrameLayout = bgTipFrameLayout;
    this.btnStart = btnStart;
    this.guideStepProgress = guideStepProgress;
    this.ivBgTop = ivBgTop;
    this.ivIcon = ivIcon;
    this.tvAllReward = tvAllReward;
    this.tvProgress = tvProgress;
    this.tvProgressTitle = tvProgressTitle;
    this.tvRewardCoin = tvRewardCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so the returned view is the layout root rather
    // than the parent. The optional addView then attaches it. With attachToParent true, a non-null
    // parent is required, or addView throws.
    View root = inflater.inflate(R.layout.dialog_guide_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideReceiveBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view leaves its id for the error below.
    int id;
    // Breaking out of this label jumps past the return straight to the error lines, with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.bg_tip_frame_layout;
      RoundFrameLayout bgTipFrameLayout = ViewFinder.findChildViewById(rootView, id);
      if (bgTipFrameLayout == null) {
        break missingId;
      }

      id = R.id.btn_start;
      RoundTextView btnStart = ViewFinder.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Same required lookup for the app's own view type; a layout variant lacking this id fails
      // here before the later ids are checked.
      id = R.id.guide_step_progress;
      GuideStepProgressView guideStepProgress = ViewFinder.findChildViewById(rootView, id);
      if (guideStepProgress == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      AppCompatImageView ivBgTop = ViewFinder.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_all_reward;
      AppCompatTextView tvAllReward = ViewFinder.findChildViewById(rootView, id);
      if (tvAllReward == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewFinder.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      AppCompatTextView tvProgressTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward_coin;
      AppCompatTextView tvRewardCoin = ViewFinder.findChildViewById(rootView, id);
      if (tvRewardCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogGuideReceiveBinding((RoundConstraintLayout) rootView, bgTipFrameLayout,
          btnStart, guideStepProgress, ivBgTop, ivIcon, tvAllReward, tvProgress, tvProgressTitle,
          tvRewardCoin, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name. For example, a missing tv_reward_coin
    // gives a name ending in id/tv_reward_coin.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id surfaces as a NullPointerException, so code catching that
    // type around inflate or bind also catches this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
