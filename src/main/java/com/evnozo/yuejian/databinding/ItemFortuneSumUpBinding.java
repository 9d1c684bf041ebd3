/*
 * Connects the item_fortune_sum_up layout to typed fields, so callers can reach its views without
 * repeated lookups. Callers either use one of the inflate overloads, which end in bind, or pass an
 * already inflated root straight to bind. bind looks up every listed id under that root and stops
 * at the first one it cannot find, throwing with that id's resource name. When every id is found,
 * it builds one instance through the private constructor. Every public field is final and set
 * once, so a binding stays tied to the view tree it came from, and a new tree needs a new bind
 * call.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every other view
 * is read through the public final fields, which bind guarantees are non-null.
 */
public final class ItemFortuneSumUpBinding implements ViewBinding {
  /**
   * Backing value for getRoot. bind fills it with the same object as the public rootView field, so
   * reading either one gives the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A ConstraintLayout Barrier is a virtual helper whose position follows the views it references,
   * and it draws nothing itself. It is still a required lookup, so the layout must keep a view
   * under this id.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as the blurview library's BlurView. bind casts the found view to this class, so a layout
   * that puts another class under this id fails with ClassCastException.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * Typed as a plain FrameLayout, unlike btFetch1 and btGoPro, which are RoundTextView. Only
   * FrameLayout and View methods are available here without a further cast.
   */
  @NonNull
  public final FrameLayout btFetch;

  @NonNull
  public final RoundTextView btFetch1;

  @NonNull
  public final RoundTextView btGoPro;

  /**
   * Only the view itself is bound here. As with any RecyclerView, a layout manager and an adapter
   * must be set on it before it can show items.
   */
  @NonNull
  public final RecyclerView domainRecyclerView;

  @NonNull
  public final RoundConstraintLayout domainSelectView;

  @NonNull
  public final RoundConstraintLayout domainTopView;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the layout lists
   * in that group. Which views are listed is fixed by the layout resource, so the same rule holds
   * for group1, group2, groupStatus and groupStatus1.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final Group groupStatus1;

  @NonNull
  public final AppCompatImageView iconError;

  @NonNull
  public final AppCompatImageView iconVipTag;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Despite the iv prefix, this holds an AppCompatTextView, as do ivCareerTitle,
   * ivRelationshipTitle, ivStudyTitle and ivWealthTitle. Text setters apply to these fields, not
   * image setters.
   */
  @NonNull
  public final AppCompatTextView ivAmourTitle;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView ivCareerTitle;

  @NonNull
  public final AppCompatImageView ivDefault;

  /**
   * Typed as the common widget library's RoundedImageView rather than AppCompatImageView, so code
   * written against ivIcon or ivDefault does not carry over to it unchanged.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Holds a RoundTextView even though its name starts with iv, so it is set with text methods.
   */
  @NonNull
  public final RoundTextView ivLock;

  @NonNull
  public final AppCompatTextView ivRelationshipTitle;

  @NonNull
  public final AppCompatTextView ivStudyTitle;

  @NonNull
  public final AppCompatTextView ivWealthTitle;

  /**
   * Typed as a bare View, which is why bind stores the lookup result here without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final RoundConstraintLayout lockView;

  /**
   * Typed as Lottie's LottieAnimationView. Only the view is bound here; the animation it plays is
   * set outside this class.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundConstraintLayout myCaldelioView;

  @NonNull
  public final RoundConstraintLayout overlayView;

  /**
   * One of five RoundFrameLayout fields (Amour, Career, Relationship, Study, Wealth). Each shares
   * its suffix with an rcl container, an iv*Title text view and a tv*Mark text view.
   */
  @NonNull
  public final RoundFrameLayout progressAmour;

  @NonNull
  public final RoundFrameLayout progressCareer;

  @NonNull
  public final RoundFrameLayout progressRelationship;

  @NonNull
  public final RoundFrameLayout progressStudy;

  @NonNull
  public final RoundFrameLayout progressWealth;

  /**
   * One of five RoundConstraintLayout containers, named by the same suffixes as the progress
   * fields.
   */
  @NonNull
  public final RoundConstraintLayout rclAmour;

  @NonNull
  public final RoundConstraintLayout rclCareer;

  @NonNull
  public final RoundConstraintLayout rclRelationship;

  @NonNull
  public final RoundConstraintLayout rclStudy;

  @NonNull
  public final RoundConstraintLayout rclWealth;

  /**
   * Holds the same object as rootView_, because bind passes the cast root for both parameters.
   * This public field and getRoot therefore always refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout selectPlaceholderView;

  @NonNull
  public final RoundConstraintLayout statusContainer;

  @NonNull
  public final RoundLinearLayout tipView;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * One of five AppCompatTextView mark fields, paired by suffix with the progress and rcl fields
   * above.
   */
  @NonNull
  public final AppCompatTextView tvAmourMark;

  @NonNull
  public final AppCompatTextView tvCareerMark;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreKey;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreValue;

  /**
   * Typed as the project's JustifyTextView, like tvDomainDes. Every other tv field is an
   * AppCompatTextView.
   */
  @NonNull
  public final JustifyTextView tvContent;

  @NonNull
  public final JustifyTextView tvDomainDes;

  @NonNull
  public final AppCompatTextView tvDomainHeadDes;

  @NonNull
  public final AppCompatTextView tvDomainTitle;

  @NonNull
  public final AppCompatTextView tvFetchText;

  /**
   * A required lookup like the rest. Removing its id from the layout makes every bind call throw,
   * even if no caller uses this field.
   */
  @NonNull
  public final AppCompatTextView tvLuckSuggestion;

  @NonNull
  public final AppCompatTextView tvMyAstro;

  @NonNull
  public final AppCompatTextView tvReconnect;

  @NonNull
  public final AppCompatTextView tvRelationshipMark;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvStudyMark;

  @NonNull
  public final AppCompatTextView tvSubscribeDes;

  @NonNull
  public final AppCompatTextView tvSurplus;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Last field in declaration order, and also the last parameter and the last lookup in bind.
   * Adding a view means extending all three places in matching positions.
   */
  @NonNull
  public final AppCompatTextView tvWealthMark;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share a
   * type, such as the many AppCompatTextView and RoundConstraintLayout arguments. Swapping two of
   * them at the call in bind would still compile but would store the wrong view in each field.
   */
  private ItemFortuneSumUpBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Barrier barrier, @NonNull BlurView blurView, @NonNull FrameLayout btFetch,
      @NonNull RoundTextView btFetch1, @NonNull RoundTextView btGoPro,
      @NonNull RecyclerView domainRecyclerView, @NonNull RoundConstraintLayout domainSelectView,
      @NonNull RoundConstraintLayout domainTopView, @NonNull Group group, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group groupStatus, @NonNull Group groupStatus1,
      @NonNull AppCompatImageView iconError, @NonNull AppCompatImageView iconVipTag,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatTextView ivAmourTitle,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView ivCareerTitle,
      @NonNull AppCompatImageView ivDefault, @NonNull RoundedImageView ivHead,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundTextView ivLock,
      @NonNull AppCompatTextView ivRelationshipTitle, @NonNull AppCompatTextView ivStudyTitle,
      @NonNull AppCompatTextView ivWealthTitle, @NonNull View line,
      @NonNull AppCompatImageView loadingImage, @NonNull RoundConstraintLayout lockView,
      @NonNull LottieAnimationView lottieView, @NonNull RoundConstraintLayout myCaldelioView,
      @NonNull RoundConstraintLayout overlayView, @NonNull RoundFrameLayout progressAmour,
      @NonNull RoundFrameLayout progressCareer, @NonNull RoundFrameLayout progressRelationship,
      @NonNull RoundFrameLayout progressStudy, @NonNull RoundFrameLayout progressWealth,
      @NonNull RoundConstraintLayout rclAmour, @NonNull RoundConstraintLayout rclCareer,
      @NonNull RoundConstraintLayout rclRelationship, @NonNull RoundConstraintLayout rclStudy,
      @NonNull RoundConstraintLayout rclWealth, @NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout selectPlaceholderView,
      @NonNull RoundConstraintLayout statusContainer, @NonNull RoundLinearLayout tipView,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAmourMark,
      @NonNull AppCompatTextView tvCareerMark, @NonNull AppCompatTextView tvComprehensiveScoreKey,
      @NonNull AppCompatTextView tvComprehensiveScoreValue, @NonNull JustifyTextView tvContent,
      @NonNull JustifyTextView tvDomainDes, @NonNull AppCompatTextView tvDomainHeadDes,
      @NonNull AppCompatTextView tvDomainTitle, @NonNull AppCompatTextView tvFetchText,
      @NonNull AppCompatTextView tvLuckSuggestion, @NonNull AppCompatTextView tvMyAstro,
      @NonNull AppCompatTextView tvReconnect, @NonNull AppCompatTextView tvRelationshipMark,
      @NonNull AppCompatTextView tvStatusTitle, @NonNull AppCompatTextView tvStatusValue,
      @NonNull AppCompatTextView tvStudyMark, @NonNull AppCompatTextView tvSubscribeDes,
      @NonNull AppCompatTextView tvSurplus, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWealthMark) {
    // Plain assignments with no checks. Nulls cannot arrive here, because bind breaks out before
    // the constructor call whenever a lookup returns null.
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.blurView = blurView;
    this.btFetch = btFetch;
    this.btFetch1 = btFetch1;
    this.btGoPro = btGoPro;
    this.domainRecyclerView = domainRecyclerView;
    this.domainSelectView = domainSelectView;
    this.domainTopView = domainTopView;
    this.group = group;
    this.group1 = group1;
    this.group2 = group2;
    this.groupStatus = groupStatus;
    this.groupStatus1 = groupStatus1;
    this.iconError = iconError;
    this.iconVipTag = iconVipTag;
    this.ivAdd = ivAdd;
    this.ivAmourTitle = ivAmourTitle;
    this.ivArrow = ivArrow;
    this.ivCareerTitle = ivCareerTitle;
    this.ivDefault = ivDefault;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.ivRelationshipTitle = ivRelationshipTitle;
    this.ivStudyTitle = ivStudyTitle;
    this.ivWealthTitle = ivWealthTitle;
    this.line = line;
    this.loadingImage = loadingImage;
    this.lockView = lockView;
    this.lottieView = lottieView;
    this.myCaldelioView = myCaldelioView;
    this.overlayView = overlayView;
    this.progressAmour = progressAmour;
    this.progressCareer = progressCareer;
    this.progressRelationship = progressRelationship;
    this.progressStudy = progressStudy;
    this.progressWealth = progressWealth;
    this.rclAmour = rclAmour;
    this.rclCareer = rclCareer;
    this.rclRelationship = rclRelationship;
    this.rclStudy = rclStudy;
    this.rclWealth = rclWealth;
    this.rootView = rootView;
    this.selectPlaceholderView = selectPlaceholderView;
    this.statusContainer = statusContainer;
    this.tipView = tipView;
    this.tvAdd = tvAdd;
    this.tvAmourMark = tvAmourMark;
    this.tvCareerMark = tvCareerMark;
    this.tvComprehensiveScoreKey = tvComprehensiveScoreKey;
    this.tvComprehensiveScoreValue = tvComprehensiveScoreValue;
    this.tvContent = tvContent;
    this.tvDomainDes = tvDomainDes;
    this.tvDomainHeadDes = tvDomainHeadDes;
    this.tvDomainTitle = tvDomainTitle;
    this.tvFetchText = tvFetchText;
    this.tvLuckSuggestion = tvLuckSuggestion;
    this.tvMyAstro = tvMyAstro;
    this.tvReconnect = tvReconnect;
    this.tvRelationshipMark = tvRelationshipMark;
    this.tvStatusTitle = tvStatusTitle;
    this.tvStatusValue = tvStatusValue;
    this.tvStudyMark = tvStudyMark;
    this.tvSubscribeDes = tvSubscribeDes;
    this.tvSurplus = tvSurplus;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvWealthMark = tvWealthMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ItemFortuneSumUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. With no parent, LayoutInflater drops the root element's layout_*
    // attributes, so the container that later adds the view decides its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortuneSumUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches the view itself on the next lines. A
    // non-null parent is still used here so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_fortune_sum_up, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child, using the LayoutParams
      // the inflater produced.
      parent.addView(root);
    }
    // bind runs after the optional addView. If it then throws for a missing id, the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemFortuneSumUpBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found. The throw at the end reads it from here.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and only a full run
    // reaches the return inside it. Lookups run in a fixed order, so if both barrier and blurView
    // are missing, the message names barrier.
    missingId: {
      id = R.id.barrier;
      // bind treats a null result from ViewFinder.find as a missing view. The cast runs before the
      // null check, and a null cast succeeds, so a missing view reaches the check instead of
      // throwing here.
      Barrier barrier = (Barrier) ViewFinder.find(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewFinder.find(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btFetch;
      FrameLayout btFetch = (FrameLayout) ViewFinder.find(rootView, id);
      if (btFetch == null) {
        break missingId;
      }

      id = R.id.btFetch1;
      RoundTextView btFetch1 = (RoundTextView) ViewFinder.find(rootView, id);
      if (btFetch1 == null) {
        break missingId;
      }

      id = R.id.btGoPro;
      RoundTextView btGoPro = (RoundTextView) ViewFinder.find(rootView, id);
      if (btGoPro == null) {
        break missingId;
      }

      id = R.id.domainRecyclerView;
      // The cast fixes the field type. If the layout declares a RecyclerView subclass here, the
      // cast still succeeds, but callers see only RecyclerView.
      RecyclerView domainRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (domainRecyclerView == null) {
        break missingId;
      }

      id = R.id.domainSelectView;
      RoundConstraintLayout domainSelectView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (domainSelectView == null) {
        break missingId;
      }

      id = R.id.domainTopView;
      RoundConstraintLayout domainTopView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (domainTopView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.find(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = (Group) ViewFinder.find(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = (Group) ViewFinder.find(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      Group groupStatus = (Group) ViewFinder.find(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.groupStatus1;
      Group groupStatus1 = (Group) ViewFinder.find(rootView, id);
      if (groupStatus1 == null) {
        break missingId;
      }

      id = R.id.iconError;
      AppCompatImageView iconError = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.iconVipTag;
      AppCompatImageView iconVipTag = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (iconVipTag == null) {
        break missingId;
      }

      // The resource id is snake case and the field is camel case: iv_add becomes ivAdd. The same
      // holds for iv_arrow, iv_default, iv_head, iv_icon and tv_add, so a search by field name
      // will not find these ids.
      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAmourTitle;
      AppCompatTextView ivAmourTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivAmourTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCareerTitle;
      AppCompatTextView ivCareerTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivCareerTitle == null) {
        break missingId;
      }

      id = R.id.iv_default;
      AppCompatImageView ivDefault = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      RoundTextView ivLock = (RoundTextView) ViewFinder.find(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivRelationshipTitle;
      AppCompatTextView ivRelationshipTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.ivStudyTitle;
      AppCompatTextView ivStudyTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivStudyTitle == null) {
        break missingId;
      }

      id = R.id.ivWealthTitle;
      AppCompatTextView ivWealthTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (ivWealthTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast, because the field is declared as View and any found view fits.
      View line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingImage;
      AppCompatImageView loadingImage = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.lockView;
      RoundConstraintLayout lockView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.find(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.myCaldelioView;
      RoundConstraintLayout myCaldelioView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (myCaldelioView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      RoundConstraintLayout overlayView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.progressAmour;
      RoundFrameLayout progressAmour = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (progressAmour == null) {
        break missingId;
      }

      id = R.id.progressCareer;
      RoundFrameLayout progressCareer = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.progressRelationship;
      RoundFrameLayout progressRelationship = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (progressRelationship == null) {
        break missingId;
      }

      id = R.id.progressStudy;
      RoundFrameLayout progressStudy = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (progressStudy == null) {
        break missingId;
      }

      id = R.id.progressWealth;
      RoundFrameLayout progressWealth = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (progressWealth == null) {
        break missingId;
      }

      id = R.id.rclAmour;
      RoundConstraintLayout rclAmour = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (rclAmour == null) {
        break missingId;
      }

      id = R.id.rclCareer;
      RoundConstraintLayout rclCareer = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (rclCareer == null) {
        break missingId;
      }

      id = R.id.rclRelationship;
      RoundConstraintLayout rclRelationship = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (rclRelationship == null) {
        break missingId;
      }

      id = R.id.rclStudy;
      RoundConstraintLayout rclStudy = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (rclStudy == null) {
        break missingId;
      }

      id = R.id.rclWealth;
      RoundConstraintLayout rclWealth = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (rclWealth == null) {
        break missingId;
      }

      // This cast sits between the rclWealth and selectPlaceholderView lookups. If the root is not
      // a ConstraintLayout, it throws ClassCastException only when every earlier lookup succeeded.
      // For example, a FrameLayout root that also lacks a barrier view throws the missing-view
      // exception naming barrier, not ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.selectPlaceholderView;
      RoundConstraintLayout selectPlaceholderView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (selectPlaceholderView == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      RoundConstraintLayout statusContainer = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tipView;
      RoundLinearLayout tipView = (RoundLinearLayout) ViewFinder.find(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAmourMark;
      AppCompatTextView tvAmourMark = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAmourMark == null) {
        break missingId;
      }

      id = R.id.tvCareerMark;
      AppCompatTextView tvCareerMark = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvCareerMark == null) {
        break missingId;
      }

      id = R.id.tvComprehensiveScoreKey;
      AppCompatTextView tvComprehensiveScoreKey = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvComprehensiveScoreKey == null) {
        break missingId;
      }

      id = R.id.tvComprehensiveScoreValue;
      AppCompatTextView tvComprehensiveScoreValue = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvComprehensiveScoreValue == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // JustifyTextView comes from the project's utils package. The cast fails if the layout uses
      // a plain TextView under tvContent, and the same applies to tvDomainDes below.
      JustifyTextView tvContent = (JustifyTextView) ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDomainDes;
      JustifyTextView tvDomainDes = (JustifyTextView) ViewFinder.find(rootView, id);
      if (tvDomainDes == null) {
        break missingId;
      }

      id = R.id.tvDomainHeadDes;
      AppCompatTextView tvDomainHeadDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDomainHeadDes == null) {
        break missingId;
      }

      id = R.id.tvDomainTitle;
      AppCompatTextView tvDomainTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDomainTitle == null) {
        break missingId;
      }

      id = R.id.tvFetchText;
      AppCompatTextView tvFetchText = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFetchText == null) {
        break missingId;
      }

      id = R.id.tvLuckSuggestion;
      AppCompatTextView tvLuckSuggestion = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvLuckSuggestion == null) {
        break missingId;
      }

      id = R.id.tvMyAstro;
      AppCompatTextView tvMyAstro = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvMyAstro == null) {
        break missingId;
      }

      id = R.id.tvReconnect;
      AppCompatTextView tvReconnect = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tvRelationshipMark;
      AppCompatTextView tvRelationshipMark = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvRelationshipMark == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      AppCompatTextView tvStatusTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvStudyMark;
      AppCompatTextView tvStudyMark = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvStudyMark == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDes;
      AppCompatTextView tvSubscribeDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSubscribeDes == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      AppCompatTextView tvSurplus = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWealthMark;
      // Last lookup. Once it passes, every required view has been found with the expected class,
      // and construction cannot fail on a missing view.
      AppCompatTextView tvWealthMark = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvWealthMark == null) {
        break missingId;
      }

      // Casts rootView again for the first argument. Together with rootView_ from the earlier
      // cast, the same object is passed twice, so getRoot and the public rootView field agree.
      return new ItemFortuneSumUpBinding((ConstraintLayout) rootView, barrier, blurView, btFetch,
          btFetch1, btGoPro, domainRecyclerView, domainSelectView, domainTopView, group, group1,
          group2, groupStatus, groupStatus1, iconError, iconVipTag, ivAdd, ivAmourTitle, ivArrow,
          ivCareerTitle, ivDefault, ivHead, ivIcon, ivLock, ivRelationshipTitle, ivStudyTitle,
          ivWealthTitle, line, loadingImage, lockView, lottieView, myCaldelioView, overlayView,
          progressAmour, progressCareer, progressRelationship, progressStudy, progressWealth,
          rclAmour, rclCareer, rclRelationship, rclStudy, rclWealth, rootView_,
          selectPlaceholderView, statusContainer, tipView, tvAdd, tvAmourMark, tvCareerMark,
          tvComprehensiveScoreKey, tvComprehensiveScoreValue, tvContent, tvDomainDes,
          tvDomainHeadDes, tvDomainTitle, tvFetchText, tvLuckSuggestion, tvMyAstro, tvReconnect,
          tvRelationshipMark, tvStatusTitle, tvStatusValue, tvStudyMark, tvSubscribeDes, tvSurplus,
          tvText, tvTitle, tvWealthMark);
    }
    // getResourceName turns the numeric id into "package:type/entry". A missing barrier, for
    // example, gives "Missing required view with ID: com.evnozo.yuejian:id/barrier". Only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, since a full run returns inside the labelled block. The
    // exception type is NullPointerException even though the cause is a missing view id, so
    // callers catching a different type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
