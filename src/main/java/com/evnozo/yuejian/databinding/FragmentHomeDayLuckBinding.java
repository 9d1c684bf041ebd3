/*
 * Binds the views of the fragment_home_day_luck layout to one object of typed, final fields, so
 * callers reach each view without repeating lookups. Either inflate overload creates the layout
 * and hands its root to bind, while bind alone wraps a view tree that already exists. bind looks
 * up each required id in a fixed order, stops at the first one that yields null and throws a
 * NullPointerException naming that id, so a returned binding has every field filled. The object
 * keeps no other state, and its fields never change after construction.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.AnalyzeTypingLoadingView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.home.widget.HomeTopLoadingMotionView;
import com.evnozo.yuejian.utils.CircleProgressView;

/**
 * Implements ViewBinding, whose getRoot returns the ConstraintLayout at the top of the layout;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentHomeDayLuckBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object here and to the public rootView field,
   * so both refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A ConstraintLayout helper that takes its position from the views it references and draws
   * nothing of its own, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView bgError;

  @NonNull
  public final RoundTextView btGoPro;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatTextView btnLogin;

  /**
   * Setting this Group's visibility applies it to every view the Group references, so a set of
   * views can be shown or hidden in one call instead of one by one.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final RoundConstraintLayout invalidProView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * Typed as RoundTextView rather than an image view, so image-view calls are not available on it.
   */
  @NonNull
  public final RoundTextView ivLock;

  /**
   * Held as a plain View, so only generic View methods can be called on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout loadingErrorContainer;

  @NonNull
  public final HomeTopLoadingMotionView loadingMotionView;

  @NonNull
  public final AppCompatTextView loadingSubtitle;

  @NonNull
  public final ConstraintLayout loadingTimeoutContainer;

  @NonNull
  public final AnalyzeTypingLoadingView loadingTipView;

  @NonNull
  public final AppCompatTextView loadingTitle;

  @NonNull
  public final ConstraintLayout noCaldelioInfoContainer;

  @NonNull
  public final ConstraintLayout noLoginContainer;

  @NonNull
  public final CircleProgressView progressCareer;

  @NonNull
  public final CircleProgressView progressLessons;

  @NonNull
  public final CircleProgressView progressLove;

  @NonNull
  public final CircleProgressView progressWealth;

  /**
   * Same object as rootView_ and getRoot(); bind fills it by casting the root view, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCareerTitle;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreKey;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreValue;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvErrorText;

  @NonNull
  public final AppCompatTextView tvLessonsTitle;

  /**
   * Typed as a ConstraintLayout container, so it holds child views and has no text of its own to
   * set.
   */
  @NonNull
  public final ConstraintLayout tvLoadingView;

  @NonNull
  public final AppCompatTextView tvLoveTitle;

  @NonNull
  public final AppCompatTextView tvNoCaldelioInfoTitle;

  @NonNull
  public final AppCompatTextView tvNoLoginTitle;

  @NonNull
  public final AppCompatTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvSubscribeDes;

  @NonNull
  public final AppCompatTextView tvTimeoutFeedback;

  @NonNull
  public final AppCompatTextView tvTimeoutRetry;

  @NonNull
  public final AppCompatTextView tvTimeoutSubtitle;

  @NonNull
  public final AppCompatTextView tvTimeoutTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWealthTitle;

  /**
   * Only stores its arguments; bind is the sole caller and has already rejected nulls, so nothing
   * is checked again here. The parameter order must match the call in bind exactly, because many
   * parameters share a type and a swap would still compile but wire the wrong view to a field.
   */
  private FragmentHomeDayLuckBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
      @NonNull AppCompatImageView bgError, @NonNull RoundTextView btGoPro,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatTextView btnLogin,
      @NonNull Group groupContent, @NonNull RoundConstraintLayout invalidProView,
      @NonNull AppCompatImageView ivArrow, @NonNull RoundTextView ivLock, @NonNull View line,
      @NonNull ConstraintLayout loadingErrorContainer,
      @NonNull HomeTopLoadingMotionView loadingMotionView,
      @NonNull AppCompatTextView loadingSubtitle,
      @NonNull ConstraintLayout loadingTimeoutContainer,
      @NonNull AnalyzeTypingLoadingView loadingTipView, @NonNull AppCompatTextView loadingTitle,
      @NonNull ConstraintLayout noCaldelioInfoContainer,
      @NonNull ConstraintLayout noLoginContainer, @NonNull CircleProgressView progressCareer,
      @NonNull CircleProgressView progressLessons, @NonNull CircleProgressView progressLove,
      @NonNull CircleProgressView progressWealth, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCareerTitle, @NonNull AppCompatTextView tvComprehensiveScoreKey,
      @NonNull AppCompatTextView tvComprehensiveScoreValue, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvErrorText, @NonNull AppCompatTextView tvLessonsTitle,
      @NonNull ConstraintLayout tvLoadingView, @NonNull AppCompatTextView tvLoveTitle,
      @NonNull AppCompatTextView tvNoCaldelioInfoTitle,
      @NonNull AppCompatTextView tvNoLoginTitle, @NonNull AppCompatTextView tvRetry,
      @NonNull AppCompatTextView tvSubscribeDes, @NonNull AppCompatTextView tvTimeoutFeedback,
      @NonNull AppCompatTextView tvTimeoutRetry, @NonNull AppCompatTextView tvTimeoutSubtitle,
      @NonNull AppCompatTextView tvTimeoutTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWealthTitle) {
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.bgError = bgError;
    this.btGoPro = btGoPro;
    this.btnAdd = btnAdd;
    this.btnLogin = btnLogin;
    this.groupContent = groupContent;
    this.invalidProView = invalidProView;
    this.ivArrow = ivArrow;
    this.ivLock = ivLock;
    this.line = line;
    this.loadingErrorContainer = loadingErrorContainer;
    this.loadingMotionView = loadingMotionView;
    this.loadingSubtitle = loadingSubtitle;
    this.loadingTimeoutContainer = loadingTimeoutContainer;
    this.loadingTipView = loadingTipView;
    this.loadingTitle = loadingTitle;
    this.noCaldelioInfoContainer = noCaldelioInfoContainer;
    this.noLoginContainer = noLoginContainer;
    this.progressCareer = progressCareer;
    this.progressLessons = progressLessons;
    this.progressLove = progressLove;
    this.progressWealth = progressWealth;
    this.rootView = rootView;
    this.tvCareerTitle = tvCareerTitle;
    this.tvComprehensiveScoreKey = tvComprehensiveScoreKey;
    this.tvComprehensiveScoreValue = tvComprehensiveScoreValue;
    this.tvContent = tvContent;
    this.tvErrorText = tvErrorText;
    this.tvLessonsTitle = tvLessonsTitle;
    this.tvLoadingView = tvLoadingView;
    this.tvLoveTitle = tvLoveTitle;
    this.tvNoCaldelioInfoTitle = tvNoCaldelioInfoTitle;
    this.tvNoLoginTitle = tvNoLoginTitle;
    this.tvRetry = tvRetry;
    this.tvSubscribeDes = tvSubscribeDes;
    this.tvTimeoutFeedback = tvTimeoutFeedback;
    this.tvTimeoutRetry = tvTimeoutRetry;
    this.tvTimeoutSubtitle = tvTimeoutSubtitle;
    this.tvTimeoutTitle = tvTimeoutTitle;
    this.tvTitle = tvTitle;
    this.tvWealthTitle = tvWealthTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so a caller that inflated through this
   * class gets the root of the new tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attaching; with no parent, the layout attributes on the XML
   * root are not turned into layout params, so the caller supplies them when it adds the view
   * somewhere.
   */
  @NonNull
  public static FragmentHomeDayLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeDayLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own root, which bind needs instead of the parent.
    View root = inflater.inflate(R.layout.fragment_home_day_luck, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same tree as inflating with attachToRoot
      // true, but keeps root, not parent, as the value passed on to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing view tree whose top view must be this layout's ConstraintLayout root. Each
   * required id is looked up under it, and the first null result ends the search and leads to the
   * exception below. Example: if tv_retry is absent, every lookup before it succeeds, id holds
   * R.id.tv_retry at the break, and later ids such as tv_title are never looked up.
   */
  @NonNull
  public static FragmentHomeDayLuckBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing;
    // that is why it is assigned before every lookup.
    int id;
    // Labeled block used as a forward jump: each break skips past the return straight to the error
    // path, and only a run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.barrier;
      // The result is assigned to the declared type; a null here is read as the id not being found
      // under rootView.
      Barrier barrier = ViewFinder.findViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_error;
      AppCompatImageView bgError = ViewFinder.findViewById(rootView, id);
      if (bgError == null) {
        break missingId;
      }

      id = R.id.bt_go_pro;
      RoundTextView btGoPro = ViewFinder.findViewById(rootView, id);
      if (btGoPro == null) {
        break missingId;
      }

      id = R.id.btn_add;
      AppCompatTextView btnAdd = ViewFinder.findViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewFinder.findViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewFinder.findViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.invalid_pro_view;
      RoundConstraintLayout invalidProView = ViewFinder.findViewById(rootView, id);
      if (invalidProView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.findViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      RoundTextView ivLock = ViewFinder.findViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_error_container;
      ConstraintLayout loadingErrorContainer = ViewFinder.findViewById(rootView, id);
      if (loadingErrorContainer == null) {
        break missingId;
      }

      id = R.id.loading_motion_view;
      HomeTopLoadingMotionView loadingMotionView = ViewFinder.findViewById(rootView, id);
      if (loadingMotionView == null) {
        break missingId;
      }

      id = R.id.loading_subtitle;
      AppCompatTextView loadingSubtitle = ViewFinder.findViewById(rootView, id);
      if (loadingSubtitle == null) {
        break missingId;
      }

      id = R.id.loading_timeout_container;
      ConstraintLayout loadingTimeoutContainer = ViewFinder.findViewById(rootView, id);
      if (loadingTimeoutContainer == null) {
        break missingId;
      }

      id = R.id.loading_tip_view;
      AnalyzeTypingLoadingView loadingTipView = ViewFinder.findViewById(rootView, id);
      if (loadingTipView == null) {
        break missingId;
      }

      id = R.id.loading_title;
      AppCompatTextView loadingTitle = ViewFinder.findViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.no_caldelio_info_container;
      ConstraintLayout noCaldelioInfoContainer = ViewFinder.findViewById(rootView, id);
      if (noCaldelioInfoContainer == null) {
        break missingId;
      }

      id = R.id.no_login_container;
      ConstraintLayout noLoginContainer = ViewFinder.findViewById(rootView, id);
      if (noLoginContainer == null) {
        break missingId;
      }

      id = R.id.progress_career;
      CircleProgressView progressCareer = ViewFinder.findViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.progress_lessons;
      CircleProgressView progressLessons = ViewFinder.findViewById(rootView, id);
      if (progressLessons == null) {
        break missingId;
      }

      id = R.id.progress_love;
      CircleProgressView progressLove = ViewFinder.findViewById(rootView, id);
      if (progressLove == null) {
        break missingId;
      }

      id = R.id.progress_wealth;
      CircleProgressView progressWealth = ViewFinder.findViewById(rootView, id);
      if (progressWealth == null) {
        break missingId;
      }

      // This cast is not an id lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-view exception, and only after the lookups
      // above have passed; it supplies the public rootView field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_career_title;
      AppCompatTextView tvCareerTitle = ViewFinder.findViewById(rootView, id);
      if (tvCareerTitle == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive_score_key;
      AppCompatTextView tvComprehensiveScoreKey = ViewFinder.findViewById(rootView, id);
      if (tvComprehensiveScoreKey == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive_score_value;
      AppCompatTextView tvComprehensiveScoreValue = ViewFinder.findViewById(rootView, id);
      if (tvComprehensiveScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewFinder.findViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      AppCompatTextView tvErrorText = ViewFinder.findViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tv_lessons_title;
      AppCompatTextView tvLessonsTitle = ViewFinder.findViewById(rootView, id);
      if (tvLessonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_loading_view;
      ConstraintLayout tvLoadingView = ViewFinder.findViewById(rootView, id);
      if (tvLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_love_title;
      AppCompatTextView tvLoveTitle = ViewFinder.findViewById(rootView, id);
      if (tvLoveTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_caldelio_info_title;
      AppCompatTextView tvNoCaldelioInfoTitle = ViewFinder.findViewById(rootView, id);
      if (tvNoCaldelioInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_login_title;
      AppCompatTextView tvNoLoginTitle = ViewFinder.findViewById(rootView, id);
      if (tvNoLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewFinder.findViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_des;
      AppCompatTextView tvSubscribeDes = ViewFinder.findViewById(rootView, id);
      if (tvSubscribeDes == null) {
        break missingId;
      }

      id = R.id.tv_timeout_feedback;
      AppCompatTextView tvTimeoutFeedback = ViewFinder.findViewById(rootView, id);
      if (tvTimeoutFeedback == null) {
        break missingId;
      }

      id = R.id.tv_timeout_retry;
      AppCompatTextView tvTimeoutRetry = ViewFinder.findViewById(rootView, id);
      if (tvTimeoutRetry == null) {
        break missingId;
      }

      id = R.id.tv_timeout_subtitle;
      AppCompatTextView tvTimeoutSubtitle = ViewFinder.findViewById(rootView, id);
      if (tvTimeoutSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timeout_title;
      AppCompatTextView tvTimeoutTitle = ViewFinder.findViewById(rootView, id);
      if (tvTimeoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      AppCompatTextView tvWealthTitle = ViewFinder.findViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      // Casts rootView again for rootView_, so rootView_ and the public rootView (from rootLayout)
      // end up as the same object; the argument order must line up with the constructor's
      // parameters.
      return new FragmentHomeDayLuckBinding((ConstraintLayout) rootView, barrier, bgError, btGoPro,
          btnAdd, btnLogin, groupContent, invalidProView, ivArrow, ivLock, line,
          loadingErrorContainer, loadingMotionView, loadingSubtitle, loadingTimeoutContainer,
          loadingTipView, loadingTitle, noCaldelioInfoContainer, noLoginContainer, progressCareer,
          progressLessons, progressLove, progressWealth, rootLayout, tvCareerTitle,
          tvComprehensiveScoreKey, tvComprehensiveScoreValue, tvContent, tvErrorText, tvLessonsTitle,
          tvLoadingView, tvLoveTitle, tvNoCaldelioInfoTitle, tvNoLoginTitle, tvRetry,
          tvSubscribeDes, tvTimeoutFeedback, tvTimeoutRetry, tvTimeoutSubtitle, tvTimeoutTitle,
          tvTitle, tvWealthTitle);
    }
    // Turns the numeric id into its full resource name, such as com.evnozo.yuejian:id/tv_title, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; because it throws, a partly filled binding is never returned,
    // and the message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
