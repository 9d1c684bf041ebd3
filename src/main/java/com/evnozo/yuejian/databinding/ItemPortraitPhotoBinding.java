/*
 * Binds the item_portrait_photo layout to typed references, so callers can reach its child views
 * without looking each one up. Either inflate overload inflates the layout and hands the resulting
 * root to bind. bind resolves thirty-one child views by id through ViewFinder.find and fails fast
 * on the first one it cannot find. On success the private constructor stores the root and every
 * resolved view in final fields, so a live binding never holds a null view. The binding keeps no
 * other state, and its fields never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JumpingTextView;

public final class ItemPortraitPhotoBinding implements ViewBinding {
  /**
   * The exact view that was passed to bind, narrowed to ConstraintLayout; getRoot hands out this
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg1;

  @NonNull
  public final AppCompatImageView bg2;

  @NonNull
  public final AppCompatImageView bgStarRound10;

  @NonNull
  public final AppCompatImageView bgStarRound11;

  @NonNull
  public final AppCompatImageView bgStarRound12;

  @NonNull
  public final RoundFrameLayout btUnlock;

  /**
   * ConstraintLayout Group helpers apply their visibility to the views they reference, so toggling
   * one of these shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupNoPortraitHead;

  @NonNull
  public final Group groupPortraitHead;

  /**
   * Guidelines draw nothing; holding them lets callers change at run time the constraint positions
   * they define.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight1;

  @NonNull
  public final AppCompatImageView iconStarRound10;

  @NonNull
  public final AppCompatImageView iconStarRound11;

  @NonNull
  public final AppCompatImageView iconStarRound12;

  @NonNull
  public final AppCompatImageView ivLineSeparation;

  @NonNull
  public final RoundFrameLayout ivMaskLayer;

  @NonNull
  public final AppCompatImageView ivNoPortraitBg;

  /**
   * Not the same as ivPortraitHeadView below, which is a RoundFrameLayout rather than an image
   * view; the two similar names refer to different views of different types.
   */
  @NonNull
  public final RoundedImageView ivPortraitHead;

  @NonNull
  public final RoundFrameLayout ivPortraitHeadView;

  @NonNull
  public final AppCompatImageView ivStarIcon10;

  @NonNull
  public final AppCompatImageView ivStarIcon11;

  @NonNull
  public final AppCompatImageView ivStarIcon12;

  /**
   * The binding only holds this Lottie view; it does nothing to load, start or stop an animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundFrameLayout noPortraitBg;

  /**
   * Resolved by id through ViewFinder.find, unlike the private rootView field, which is the view
   * handed to bind itself.
   */
  @NonNull
  public final ConstraintLayout portraitRootView;

  @NonNull
  public final JumpingTextView tvLoading;

  @NonNull
  public final AppCompatTextView tvStarName10;

  @NonNull
  public final AppCompatTextView tvStarName11;

  @NonNull
  public final AppCompatTextView tvStarName12;

  /**
   * Private, so bind is the only way to build a binding, and it passes values only after each one
   * has passed its null check; the constructor itself checks nothing and just stores its
   * arguments.
   */
  private ItemPortraitPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg1, @NonNull AppCompatImageView bg2,
      @NonNull AppCompatImageView bgStarRound10, @NonNull AppCompatImageView bgStarRound11,
      @NonNull AppCompatImageView bgStarRound12, @NonNull RoundFrameLayout btUnlock,
      @NonNull Group groupNoPortraitHead, @NonNull Group groupPortraitHead,
      @NonNull Guideline guideline, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineLeft1, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineRight1, @NonNull AppCompatImageView iconStarRound10,
      @NonNull AppCompatImageView iconStarRound11, @NonNull AppCompatImageView iconStarRound12,
      @NonNull AppCompatImageView ivLineSeparation, @NonNull RoundFrameLayout ivMaskLayer,
      @NonNull AppCompatImageView ivNoPortraitBg, @NonNull RoundedImageView ivPortraitHead,
      @NonNull RoundFrameLayout ivPortraitHeadView, @NonNull AppCompatImageView ivStarIcon10,
      @NonNull AppCompatImageView ivStarIcon11, @NonNull AppCompatImageView ivStarIcon12,
      @NonNull LottieAnimationView lottieView, @NonNull RoundFrameLayout noPortraitBg,
      @NonNull ConstraintLayout portraitRootView, @NonNull JumpingTextView tvLoading,
      @NonNull AppCompatTextView tvStarName10, @NonNull AppCompatTextView tvStarName11,
      @NonNull AppCompatTextView tvStarName12) {
    // The argument order must match the constructor call at the end of bind exactly. Many
    // parameters share a type, so a swap would still compile and silently wire the wrong view to a
    // field.
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bgStarRound10 = bgStarRound10;
    this.bgStarRound11 = bgStarRound11;
    this.bgStarRound12 = bgStarRound12;
    this.btUnlock = btUnlock;
    this.groupNoPortraitHead = groupNoPortraitHead;
    this.groupPortraitHead = groupPortraitHead;
    this.guideline = guideline;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineRight = guidelineRight;
    this.guidelineRight1 = guidelineRight1;
    this.iconStarRound10 = iconStarRound10;
    this.iconStarRound11 = iconStarRound11;
    this.iconStarRound12 = iconStarRound12;
    this.ivLineSeparation = ivLineSeparation;
    this.ivMaskLayer = ivMaskLayer;
    this.ivNoPortraitBg = ivNoPortraitBg;
    this.ivPortraitHead = ivPortraitHead;
    this.ivPortraitHeadView = ivPortraitHeadView;
    this.ivStarIcon10 = ivStarIcon10;
    this.ivStarIcon11 = ivStarIcon11;
    this.ivStarIcon12 = ivStarIcon12;
    this.lottieView = lottieView;
    this.noPortraitBg = noPortraitBg;
    this.portraitRootView = portraitRootView;
    this.tvLoading = tvLoading;
    this.tvStarName10 = tvStarName10;
    this.tvStarName11 = tvStarName11;
    this.tvStarName12 = tvStarName12;
  }

  /**
   * Returns the view that was passed to bind; repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a parent and is attached
   * nowhere; the caller must add it to a container itself.
   */
  @NonNull
  public static ItemPortraitPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters for the inflated root, because attachToRoot is
   * passed as false; attaching is a separate step, so bind always receives the layout's own root.
   */
  @NonNull
  public static ItemPortraitPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the layout root,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_portrait_photo, parent, false);
    // attachToParent true needs a non-null parent here. The one-argument inflate always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemPortraitPhotoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still identifies the view
    // that was missing.
    int id;
    // The labeled block gives every failed lookup a single exit. A break jumps past the return to
    // the error code below, while success returns from inside the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is ever
      // reported. For example, if both bg1 and tv_loading were absent, the message would name bg1,
      // and tv_loading would never be searched.
      id = R.id.bg1;
      AppCompatImageView bg1 = ViewFinder.find(rootView, R.id.bg1);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      AppCompatImageView bg2 = ViewFinder.find(rootView, R.id.bg2);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg_star_round10;
      AppCompatImageView bgStarRound10 = ViewFinder.find(rootView, R.id.bg_star_round10);
      if (bgStarRound10 == null) {
        break missingId;
      }

      id = R.id.bg_star_round11;
      AppCompatImageView bgStarRound11 = ViewFinder.find(rootView, R.id.bg_star_round11);
      if (bgStarRound11 == null) {
        break missingId;
      }

      id = R.id.bg_star_round12;
      AppCompatImageView bgStarRound12 = ViewFinder.find(rootView, R.id.bg_star_round12);
      if (bgStarRound12 == null) {
        break missingId;
      }

      id = R.id.bt_unlock;
      RoundFrameLayout btUnlock = ViewFinder.find(rootView, R.id.bt_unlock);
      if (btUnlock == null) {
        break missingId;
      }

      id = R.id.group_no_portrait_head;
      Group groupNoPortraitHead = ViewFinder.find(rootView, R.id.group_no_portrait_head);
      if (groupNoPortraitHead == null) {
        break missingId;
      }

      id = R.id.group_portrait_head;
      Group groupPortraitHead = ViewFinder.find(rootView, R.id.group_portrait_head);
      if (groupPortraitHead == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewFinder.find(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewFinder.find(rootView, R.id.guideline_left);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_left1;
      Guideline guidelineLeft1 = ViewFinder.find(rootView, R.id.guideline_left1);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewFinder.find(rootView, R.id.guideline_right);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_right1;
      Guideline guidelineRight1 = ViewFinder.find(rootView, R.id.guideline_right1);
      if (guidelineRight1 == null) {
        break missingId;
      }

      id = R.id.icon_star_round10;
      AppCompatImageView iconStarRound10 = ViewFinder.find(rootView, R.id.icon_star_round10);
      if (iconStarRound10 == null) {
        break missingId;
      }

      id = R.id.icon_star_round11;
      AppCompatImageView iconStarRound11 = ViewFinder.find(rootView, R.id.icon_star_round11);
      if (iconStarRound11 == null) {
        break missingId;
      }

      id = R.id.icon_star_round12;
      AppCompatImageView iconStarRound12 = ViewFinder.find(rootView, R.id.icon_star_round12);
      if (iconStarRound12 == null) {
        break missingId;
      }

      id = R.id.iv_line_separation;
      AppCompatImageView ivLineSeparation = ViewFinder.find(rootView, R.id.iv_line_separation);
      if (ivLineSeparation == null) {
        break missingId;
      }

      id = R.id.iv_mask_layer;
      RoundFrameLayout ivMaskLayer = ViewFinder.find(rootView, R.id.iv_mask_layer);
      if (ivMaskLayer == null) {
        break missingId;
      }

      id = R.id.iv_no_portrait_bg;
      AppCompatImageView ivNoPortraitBg = ViewFinder.find(rootView, R.id.iv_no_portrait_bg);
      if (ivNoPortraitBg == null) {
        break missingId;
      }

      id = R.id.iv_portrait_head;
      RoundedImageView ivPortraitHead = ViewFinder.find(rootView, R.id.iv_portrait_head);
      if (ivPortraitHead == null) {
        break missingId;
      }

      id = R.id.iv_portrait_head_view;
      RoundFrameLayout ivPortraitHeadView = ViewFinder.find(rootView, R.id.iv_portrait_head_view);
      if (ivPortraitHeadView == null) {
        break missingId;
      }

      id = R.id.iv_star_icon10;
      AppCompatImageView ivStarIcon10 = ViewFinder.find(rootView, R.id.iv_star_icon10);
      if (ivStarIcon10 == null) {
        break missingId;
      }

      id = R.id.iv_star_icon11;
      AppCompatImageView ivStarIcon11 = ViewFinder.find(rootView, R.id.iv_star_icon11);
      if (ivStarIcon11 == null) {
        break missingId;
      }

      id = R.id.iv_star_icon12;
      AppCompatImageView ivStarIcon12 = ViewFinder.find(rootView, R.id.iv_star_icon12);
      if (ivStarIcon12 == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.find(rootView, R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.no_portrait_bg;
      RoundFrameLayout noPortraitBg = ViewFinder.find(rootView, R.id.no_portrait_bg);
      if (noPortraitBg == null) {
        break missingId;
      }

      id = R.id.portrait_root_view;
      ConstraintLayout portraitRootView = ViewFinder.find(rootView, R.id.portrait_root_view);
      if (portraitRootView == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      JumpingTextView tvLoading = ViewFinder.find(rootView, R.id.tv_loading);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_star_name10;
      AppCompatTextView tvStarName10 = ViewFinder.find(rootView, R.id.tv_star_name10);
      if (tvStarName10 == null) {
        break missingId;
      }

      id = R.id.tv_star_name11;
      AppCompatTextView tvStarName11 = ViewFinder.find(rootView, R.id.tv_star_name11);
      if (tvStarName11 == null) {
        break missingId;
      }

      id = R.id.tv_star_name12;
      AppCompatTextView tvStarName12 = ViewFinder.find(rootView, R.id.tv_star_name12);
      if (tvStarName12 == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty-one lookups succeed. A root of another type
      // therefore fails with ClassCastException, not with the missing-view message.
      return new ItemPortraitPhotoBinding((ConstraintLayout) rootView, bg1, bg2, bgStarRound10,
          bgStarRound11, bgStarRound12, btUnlock, groupNoPortraitHead, groupPortraitHead, guideline,
          guidelineLeft, guidelineLeft1, guidelineRight, guidelineRight1, iconStarRound10,
          iconStarRound11, iconStarRound12, ivLineSeparation, ivMaskLayer, ivNoPortraitBg,
          ivPortraitHead, ivPortraitHeadView, ivStarIcon10, ivStarIcon11, ivStarIcon12, lottieView,
          noPortraitBg, portraitRootView, tvLoading, tvStarName10, tvStarName11, tvStarName12);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than showing a raw integer; for a missing bg_star_round11 the text ends with
    // id/bg_star_round11.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
