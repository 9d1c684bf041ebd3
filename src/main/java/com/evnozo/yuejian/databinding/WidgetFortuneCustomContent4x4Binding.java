/*
 * Binds the widget_fortune_custom_content_4x4 layout to twenty-two typed child fields under a
 * ConstraintLayout root. The children are a Barrier, a RoundFrameLayout, image views, a plain
 * View, four CircleProgressView instances, a Space and many AppCompatTextViews. inflate builds the
 * tree and calls bind, which resolves each child id in alphabetical id order. bind either returns
 * a fully populated binding or throws a NullPointerException naming the first absent id. Every
 * field is final and set once in the private constructor, so the references never change after
 * bind returns.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.CircleProgressView;

import views.ViewFinder;

public final class WidgetFortuneCustomContent4x4Binding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the ConstraintLayout Barrier. bind requires it like every other child, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A RoundFrameLayout from the common widget library. bind casts to that class, so the layout
   * must use it for bg_recommend.
   */
  @NonNull
  public final RoundFrameLayout bgRecommend;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Typed as a plain View, so bind assigns the lookup result without a cast and accepts any view
   * class with this id.
   */
  @NonNull
  public final View line;

  /**
   * One of four CircleProgressView fields, the same class as the single progress field in the
   * custom 2x2 binding.
   */
  @NonNull
  public final CircleProgressView progressCareer;

  @NonNull
  public final CircleProgressView progressLessons;

  @NonNull
  public final CircleProgressView progressLove;

  @NonNull
  public final CircleProgressView progressWealth;

  @NonNull
  public final Space spacer4;

  /**
   * An AppCompatImageView despite the tv prefix. The field name follows the id tv_app_icon, and
   * bind casts to the image type.
   */
  @NonNull
  public final AppCompatImageView tvAppIcon;

  @NonNull
  public final AppCompatTextView tvAvoidTitle;

  @NonNull
  public final AppCompatTextView tvAvoidValue;

  @NonNull
  public final AppCompatTextView tvCareerTitle;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreKey;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreValue;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvLessonsTitle;

  @NonNull
  public final AppCompatTextView tvLoveTitle;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvRecommendValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWealthTitle;

  /**
   * Parameter order mirrors field order. bind passes arguments by position, and many share the
   * AppCompatTextView type, so swapping two of them would still compile.
   */
  private WidgetFortuneCustomContent4x4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundFrameLayout bgRecommend,
      @NonNull AppCompatImageView ivArrow, @NonNull View line,
      @NonNull CircleProgressView progressCareer, @NonNull CircleProgressView progressLessons,
      @NonNull CircleProgressView progressLove, @NonNull CircleProgressView progressWealth,
      @NonNull Space spacer4, @NonNull AppCompatImageView tvAppIcon,
      @NonNull AppCompatTextView tvAvoidTitle, @NonNull AppCompatTextView tvAvoidValue,
      @NonNull AppCompatTextView tvCareerTitle, @NonNull AppCompatTextView tvComprehensiveScoreKey,
      @NonNull AppCompatTextView tvComprehensiveScoreValue, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvLessonsTitle, @NonNull AppCompatTextView tvLoveTitle,
      @NonNull AppCompatTextView tvRecommendTitle, @NonNull AppCompatTextView tvRecommendValue,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWealthTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgRecommend = bgRecommend;
    this.ivArrow = ivArrow;
    this.line = line;
    this.progressCareer = progressCareer;
    this.progressLessons = progressLessons;
    this.progressLove = progressLove;
    this.progressWealth = progressWealth;
    this.spacer4 = spacer4;
    this.tvAppIcon = tvAppIcon;
    this.tvAvoidTitle = tvAvoidTitle;
    this.tvAvoidValue = tvAvoidValue;
    this.tvCareerTitle = tvCareerTitle;
    this.tvComprehensiveScoreKey = tvComprehensiveScoreKey;
    this.tvComprehensiveScoreValue = tvComprehensiveScoreValue;
    this.tvDateTime = tvDateTime;
    this.tvLessonsTitle = tvLessonsTitle;
    this.tvLoveTitle = tvLoveTitle;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRecommendValue = tvRecommendValue;
    this.tvTitle = tvTitle;
    this.tvWealthTitle = tvWealthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored ConstraintLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static WidgetFortuneCustomContent4x4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortuneCustomContent4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; a non-null parent only shapes the layout params.
    View root = inflater.inflate(R.layout.widget_fortune_custom_content_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFortuneCustomContent4x4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup. If barrier is absent, no later id is checked and the message names
      // barrier.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_recommend;
      RoundFrameLayout bgRecommend = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgRecommend == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups, the result is used as returned, so only a null result breaks out
      // here.
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The four progress views are checked in the order career, lessons, love, wealth, the same
      // order the constructor takes them.
      id = R.id.progress_career;
      CircleProgressView progressCareer =
          (CircleProgressView) ViewFinder.findChildViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.progress_lessons;
      CircleProgressView progressLessons =
          (CircleProgressView) ViewFinder.findChildViewById(rootView, id);
      if (progressLessons == null) {
        break missingId;
      }

      id = R.id.progress_love;
      CircleProgressView progressLove =
          (CircleProgressView) ViewFinder.findChildViewById(rootView, id);
      if (progressLove == null) {
        break missingId;
      }

      id = R.id.progress_wealth;
      CircleProgressView progressWealth =
          (CircleProgressView) ViewFinder.findChildViewById(rootView, id);
      if (progressWealth == null) {
        break missingId;
      }

      // The cast requires android.widget.Space. A different class under spacer_4 throws
      // ClassCastException rather than the missing-id NullPointerException.
      id = R.id.spacer_4;
      Space spacer4 = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer4 == null) {
        break missingId;
      }

      id = R.id.tv_app_icon;
      AppCompatImageView tvAppIcon =
          (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvAppIcon == null) {
        break missingId;
      }

      // The avoid and recommend title/value pairs are checked title first, so a pair missing both
      // views reports its title id.
      id = R.id.tv_avoid_title;
      AppCompatTextView tvAvoidTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAvoidTitle == null) {
        break missingId;
      }

      id = R.id.tv_avoid_value;
      AppCompatTextView tvAvoidValue =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAvoidValue == null) {
        break missingId;
      }

      id = R.id.tv_career_title;
      AppCompatTextView tvCareerTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCareerTitle == null) {
        break missingId;
      }

      // Key and value views are looked up separately, so a layout containing only one of them
      // still fails bind.
      id = R.id.tv_comprehensive_score_key;
      AppCompatTextView tvComprehensiveScoreKey =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvComprehensiveScoreKey == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive_score_value;
      AppCompatTextView tvComprehensiveScoreValue =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvComprehensiveScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_lessons_title;
      AppCompatTextView tvLessonsTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLessonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_love_title;
      AppCompatTextView tvLoveTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLoveTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_value;
      AppCompatTextView tvRecommendValue =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendValue == null) {
        break missingId;
      }

      // tv_title sorts after tv_recommend_value, so it is checked second to last. A layout missing
      // both tv_title and tv_wealth_title reports tv_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      AppCompatTextView tvWealthTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the root is cast to
      // ConstraintLayout only at this point.
      return new WidgetFortuneCustomContent4x4Binding((ConstraintLayout) rootView, barrier,
          bgRecommend, ivArrow, line, progressCareer, progressLessons, progressLove, progressWealth,
          spacer4, tvAppIcon, tvAvoidTitle, tvAvoidValue, tvCareerTitle, tvComprehensiveScoreKey,
          tvComprehensiveScoreValue, tvDateTime, tvLessonsTitle, tvLoveTitle, tvRecommendTitle,
          tvRecommendValue, tvTitle, tvWealthTitle);
    }
    // Example: if tv_date_time is the first absent id, id holds R.id.tv_date_time here, and the
    // views from tv_lessons_title onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
