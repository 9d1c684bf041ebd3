/*
 * Binds the views of the item_day_luck_detail layout to typed final fields, so callers can reach
 * each child without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a root that is already inflated.
 * bind looks up each required id in a fixed order and casts the result to its field type. It stops
 * at the first null, throwing a NullPointerException that names the missing id; otherwise it
 * passes every view to the private constructor, which stores them. getRoot returns the root
 * ConstraintLayout, which the public rootView field also holds.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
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
import com.evnozo.yuejian.utils.DividerView;
import com.evnozo.yuejian.utils.JustifyTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances exist only through bind, because the constructor is private; inflate also ends in
 * bind. Every public field is final and set once, so a binding points at the same view objects for
 * its whole life. A layout that is inflated again needs a new binding.
 */
public final class ItemDayLuckDetailBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The constructor takes it as a separate parameter from the public
   * rootView field, but bind passes the same cast root object for both, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A ConstraintLayout Barrier takes its position from the views it references in the layout, so
   * moving or resizing those views moves anything constrained to it. The binding only exposes it
   * and never changes it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as the library RoundFrameLayout. If the layout element under R.id.bgRecommend becomes a
   * class that is neither this nor a subclass, the cast in bind fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final RoundFrameLayout bgRecommend;

  /**
   * BlurView comes from the blurview library. The binding does no setup on it, so any
   * configuration beyond what the layout declares has to happen in calling code after bind
   * returns.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * btFetch and btFetch1 are separate views with different ids and types. btFetch is a plain
   * FrameLayout, which has no setText; only btFetch1, a RoundTextView, takes text.
   */
  @NonNull
  public final FrameLayout btFetch;

  @NonNull
  public final RoundTextView btFetch1;

  @NonNull
  public final RoundTextView btGoPro;

  /**
   * DividerView is an app class from the utils package; bind accepts only that class or a subclass
   * under R.id.dividerView.
   */
  @NonNull
  public final DividerView dividerView;

  /**
   * The binding sets no adapter on domainRecyclerView or on phenomenaRecyclerView, and a
   * RecyclerView without an adapter shows no rows. Calling code has to attach one.
   */
  @NonNull
  public final RecyclerView domainRecyclerView;

  @NonNull
  public final RoundConstraintLayout domainSelectView;

  @NonNull
  public final RoundConstraintLayout domainTopView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Hiding group also hides those views, even ones shown individually before. The same holds for
   * group1, group2, groupStatus and groupStatus1, whose members come from their referenced ids.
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

  /**
   * A Guideline is only a positioning reference and is not drawn. It is still a required view, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconError;

  @NonNull
  public final AppCompatImageView iconVipTag;

  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Despite the iv prefix, this is an AppCompatTextView, as are ivCareerTitle,
   * ivRelationshipTitle, ivStudyTitle and ivWealthTitle. They take text, and image methods such as
   * setImageResource do not exist on them.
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
   * ivHead is the only image field typed RoundedImageView; the other image fields are
   * AppCompatImageView. Changing the class of the iv_head element in the layout has to be matched
   * by the field, the constructor parameter and the cast in bind.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * ivLock is a RoundTextView, not an image view, so it offers TextView methods and no
   * setImageResource.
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
   * Declared as plain View, and bind does not cast it, so any view class with the id line
   * satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final RoundConstraintLayout lockView;

  /**
   * LottieAnimationView from the Lottie library. The binding neither starts nor stops an
   * animation, so playback follows the layout attributes and calling code.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * luckyColor, luckyDiamond, luckyFlower and luckyNumber are RoundConstraintLayout containers,
   * each followed by an AppCompatImageView icon field. bind finds every one of them directly from
   * the root, so their nesting in the layout does not show in this class.
   */
  @NonNull
  public final RoundConstraintLayout luckyColor;

  @NonNull
  public final AppCompatImageView luckyColorIcon;

  @NonNull
  public final RoundConstraintLayout luckyDiamond;

  @NonNull
  public final AppCompatImageView luckyDiamondIcon;

  @NonNull
  public final RoundConstraintLayout luckyFlower;

  @NonNull
  public final AppCompatImageView luckyFlowerIcon;

  @NonNull
  public final RoundConstraintLayout luckyNumber;

  @NonNull
  public final AppCompatImageView luckyNumberIcon;

  @NonNull
  public final RoundConstraintLayout myCaldelioView;

  @NonNull
  public final RoundConstraintLayout overlayView;

  @NonNull
  public final RoundConstraintLayout phenomenaConstraintLayout;

  @NonNull
  public final RecyclerView phenomenaRecyclerView;

  /**
   * The five progress fields, Amour, Career, Relationship, Study and Wealth, are RoundFrameLayout
   * containers, not ProgressBar instances, so they have no setProgress.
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
   * Same object as rootView_ and as the result of getRoot. It is the root handed to bind, not a
   * child found by id, so bind never null-checks it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout selectPlaceholderView;

  /**
   * Space views take layout room without drawing. spacer1 to spacer4 are still looked up and
   * required by bind like every other child.
   */
  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final Space spacer3;

  @NonNull
  public final Space spacer4;

  @NonNull
  public final RoundConstraintLayout statusContainer;

  @NonNull
  public final RoundLinearLayout tipView;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAmourMark;

  @NonNull
  public final AppCompatTextView tvAvoidTitle;

  @NonNull
  public final AppCompatTextView tvAvoidValue;

  @NonNull
  public final AppCompatTextView tvCareerMark;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreKey;

  @NonNull
  public final AppCompatTextView tvComprehensiveScoreValue;

  /**
   * tvContent and tvDomainDes are JustifyTextView from the utils package. Every other tv field is
   * a plain AppCompatTextView.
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

  @NonNull
  public final AppCompatTextView tvFortuneTitle;

  @NonNull
  public final AppCompatTextView tvLuckSuggestion;

  @NonNull
  public final AppCompatTextView tvLuckyColor;

  @NonNull
  public final AppCompatTextView tvLuckyColorTitle;

  @NonNull
  public final AppCompatTextView tvLuckyDiamond;

  @NonNull
  public final AppCompatTextView tvLuckyDiamondTitle;

  @NonNull
  public final AppCompatTextView tvLuckyFlower;

  @NonNull
  public final AppCompatTextView tvLuckyFlowerTitle;

  @NonNull
  public final AppCompatTextView tvLuckyNumber;

  @NonNull
  public final AppCompatTextView tvLuckyNumberTitle;

  @NonNull
  public final AppCompatTextView tvMyAstro;

  @NonNull
  public final AppCompatTextView tvNoPhenomena;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvRecommendValue;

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

  @NonNull
  public final AppCompatTextView tvWealthMark;

  private ItemDayLuckDetailBinding(@NonNull ConstraintLayout rootView_, @NonNull Barrier barrier,
      @NonNull RoundFrameLayout bgRecommend, @NonNull BlurView blurView,
      @NonNull FrameLayout btFetch, @NonNull RoundTextView btFetch1,
      @NonNull RoundTextView btGoPro, @NonNull DividerView dividerView,
      @NonNull RecyclerView domainRecyclerView, @NonNull RoundConstraintLayout domainSelectView,
      @NonNull RoundConstraintLayout domainTopView, @NonNull Group group, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group groupStatus, @NonNull Group groupStatus1,
      @NonNull Guideline guideline, @NonNull AppCompatImageView iconError,
      @NonNull AppCompatImageView iconVipTag, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatTextView ivAmourTitle, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView ivCareerTitle, @NonNull AppCompatImageView ivDefault,
      @NonNull RoundedImageView ivHead, @NonNull AppCompatImageView ivIcon,
      @NonNull RoundTextView ivLock, @NonNull AppCompatTextView ivRelationshipTitle,
      @NonNull AppCompatTextView ivStudyTitle, @NonNull AppCompatTextView ivWealthTitle,
      @NonNull View line, @NonNull AppCompatImageView loadingImage,
      @NonNull RoundConstraintLayout lockView, @NonNull LottieAnimationView lottieView,
      @NonNull RoundConstraintLayout luckyColor, @NonNull AppCompatImageView luckyColorIcon,
      @NonNull RoundConstraintLayout luckyDiamond, @NonNull AppCompatImageView luckyDiamondIcon,
      @NonNull RoundConstraintLayout luckyFlower, @NonNull AppCompatImageView luckyFlowerIcon,
      @NonNull RoundConstraintLayout luckyNumber, @NonNull AppCompatImageView luckyNumberIcon,
      @NonNull RoundConstraintLayout myCaldelioView, @NonNull RoundConstraintLayout overlayView,
      @NonNull RoundConstraintLayout phenomenaConstraintLayout,
      @NonNull RecyclerView phenomenaRecyclerView, @NonNull RoundFrameLayout progressAmour,
      @NonNull RoundFrameLayout progressCareer, @NonNull RoundFrameLayout progressRelationship,
      @NonNull RoundFrameLayout progressStudy, @NonNull RoundFrameLayout progressWealth,
      @NonNull RoundConstraintLayout rclAmour, @NonNull RoundConstraintLayout rclCareer,
      @NonNull RoundConstraintLayout rclRelationship, @NonNull RoundConstraintLayout rclStudy,
      @NonNull RoundConstraintLayout rclWealth, @NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout selectPlaceholderView, @NonNull Space spacer1,
      @NonNull Space spacer2, @NonNull Space spacer3, @NonNull Space spacer4,
      @NonNull RoundConstraintLayout statusContainer, @NonNull RoundLinearLayout tipView,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAmourMark,
      @NonNull AppCompatTextView tvAvoidTitle, @NonNull AppCompatTextView tvAvoidValue,
      @NonNull AppCompatTextView tvCareerMark,
      @NonNull AppCompatTextView tvComprehensiveScoreKey,
      @NonNull AppCompatTextView tvComprehensiveScoreValue, @NonNull JustifyTextView tvContent,
      @NonNull JustifyTextView tvDomainDes, @NonNull AppCompatTextView tvDomainHeadDes,
      @NonNull AppCompatTextView tvDomainTitle, @NonNull AppCompatTextView tvFetchText,
      @NonNull AppCompatTextView tvFortuneTitle, @NonNull AppCompatTextView tvLuckSuggestion,
      @NonNull AppCompatTextView tvLuckyColor, @NonNull AppCompatTextView tvLuckyColorTitle,
      @NonNull AppCompatTextView tvLuckyDiamond, @NonNull AppCompatTextView tvLuckyDiamondTitle,
      @NonNull AppCompatTextView tvLuckyFlower, @NonNull AppCompatTextView tvLuckyFlowerTitle,
      @NonNull AppCompatTextView tvLuckyNumber, @NonNull AppCompatTextView tvLuckyNumberTitle,
      @NonNull AppCompatTextView tvMyAstro, @NonNull AppCompatTextView tvNoPhenomena,
      @NonNull AppCompatTextView tvRecommendTitle, @NonNull AppCompatTextView tvRecommendValue,
      @NonNull AppCompatTextView tvReconnect, @NonNull AppCompatTextView tvRelationshipMark,
      @NonNull AppCompatTextView tvStatusTitle, @NonNull AppCompatTextView tvStatusValue,
      @NonNull AppCompatTextView tvStudyMark, @NonNull AppCompatTextView tvSubscribeDes,
      @NonNull AppCompatTextView tvSurplus, @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWealthMark) {
    // Each field simply takes its argument; the assignments mirror the parameter list, and no view
    // is wrapped or replaced.
    this.rootView_ = rootView_;
    this.barrier = barrier;
    this.bgRecommend = bgRecommend;
    this.blurView = blurView;
    this.btFetch = btFetch;
    this.btFetch1 = btFetch1;
    this.btGoPro = btGoPro;
    this.dividerView = dividerView;
    this.domainRecyclerView = domainRecyclerView;
    this.domainSelectView = domainSelectView;
    this.domainTopView = domainTopView;
    this.group = group;
    this.group1 = group1;
    this.group2 = group2;
    this.groupStatus = groupStatus;
    this.groupStatus1 = groupStatus1;
    this.guideline = guideline;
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
    this.luckyColor = luckyColor;
    this.luckyColorIcon = luckyColorIcon;
    this.luckyDiamond = luckyDiamond;
    this.luckyDiamondIcon = luckyDiamondIcon;
    this.luckyFlower = luckyFlower;
    this.luckyFlowerIcon = luckyFlowerIcon;
    this.luckyNumber = luckyNumber;
    this.luckyNumberIcon = luckyNumberIcon;
    this.myCaldelioView = myCaldelioView;
    this.overlayView = overlayView;
    this.phenomenaConstraintLayout = phenomenaConstraintLayout;
    this.phenomenaRecyclerView = phenomenaRecyclerView;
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
    // The parameter named rootView here is the ConstraintLayout root, not the View parameter of
    // the same name in bind. It fills the public field that duplicates rootView_.
    this.rootView = rootView;
    this.selectPlaceholderView = selectPlaceholderView;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
    this.spacer3 = spacer3;
    this.spacer4 = spacer4;
    this.statusContainer = statusContainer;
    this.tipView = tipView;
    this.tvAdd = tvAdd;
    this.tvAmourMark = tvAmourMark;
    this.tvAvoidTitle = tvAvoidTitle;
    this.tvAvoidValue = tvAvoidValue;
    this.tvCareerMark = tvCareerMark;
    this.tvComprehensiveScoreKey = tvComprehensiveScoreKey;
    this.tvComprehensiveScoreValue = tvComprehensiveScoreValue;
    this.tvContent = tvContent;
    this.tvDomainDes = tvDomainDes;
    this.tvDomainHeadDes = tvDomainHeadDes;
    this.tvDomainTitle = tvDomainTitle;
    this.tvFetchText = tvFetchText;
    this.tvFortuneTitle = tvFortuneTitle;
    this.tvLuckSuggestion = tvLuckSuggestion;
    this.tvLuckyColor = tvLuckyColor;
    this.tvLuckyColorTitle = tvLuckyColorTitle;
    this.tvLuckyDiamond = tvLuckyDiamond;
    this.tvLuckyDiamondTitle = tvLuckyDiamondTitle;
    this.tvLuckyFlower = tvLuckyFlower;
    this.tvLuckyFlowerTitle = tvLuckyFlowerTitle;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvLuckyNumberTitle = tvLuckyNumberTitle;
    this.tvMyAstro = tvMyAstro;
    this.tvNoPhenomena = tvNoPhenomena;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvRecommendValue = tvRecommendValue;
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

  /**
   * Satisfies the ViewBinding contract. The return type is narrowed to ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is detached. With a
   * null parent the inflater has no ViewGroup to build LayoutParams from, so the root's layout_
   * attributes from the XML are dropped until the caller adds the root with its own params.
   */
  @NonNull
  public static ItemDayLuckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams of the parent's type from the root's
   * layout_ attributes, even when the root is not attached. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ItemDayLuckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then receive the wrong view. Attachment is done by hand on
    // the next lines instead.
    View root = inflater.inflate(R.layout.item_day_luck_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. addView keeps the LayoutParams the inflater already set on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, with or without inflate. The root must be a
   * ConstraintLayout and must contain every id below with its declared class; otherwise bind
   * throws.
   */
  @NonNull
  public static ItemDayLuckDetailBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. It is assigned before each call, so after a break
    // it names the view that came back null.
    int id;
    // Labeled block: a null result leaves it with break missingId, skipping the remaining lookups.
    // The only normal exit is the return at its end, so code after the block runs only when a view
    // is missing.
    missingId: {
      // Lookups run in the fixed order of this block, and only the first missing id is reported.
      // Example: if both R.id.tvTitle and R.id.tv_wealth_mark were absent, every earlier lookup
      // passes, id becomes R.id.tvTitle and the check fails. The message names tvTitle, and
      // tv_wealth_mark is never looked up.
      id = R.id.barrier;
      // Each cast happens before its null check. A view found with the wrong class throws
      // ClassCastException here, which does not become the missing-view message. A null result
      // casts without error and is caught on the next line.
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgRecommend;
      RoundFrameLayout bgRecommend = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgRecommend == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btFetch;
      FrameLayout btFetch = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (btFetch == null) {
        break missingId;
      }

      id = R.id.btFetch1;
      RoundTextView btFetch1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btFetch1 == null) {
        break missingId;
      }

      id = R.id.btGoPro;
      RoundTextView btGoPro = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (btGoPro == null) {
        break missingId;
      }

      id = R.id.dividerView;
      DividerView dividerView = (DividerView) ViewFinder.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Field names are camel case while the ids mix styles. R.id.domain_recycler_view feeds
      // domainRecyclerView, but R.id.tvDomainDes keeps a camel-case id. Renaming an id in the
      // layout means changing the matching R.id constant here as well.
      id = R.id.domain_recycler_view;
      RecyclerView domainRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (domainRecyclerView == null) {
        break missingId;
      }

      id = R.id.domain_select_view;
      RoundConstraintLayout domainSelectView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (domainSelectView == null) {
        break missingId;
      }

      id = R.id.domain_top_view;
      RoundConstraintLayout domainTopView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (domainTopView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_status;
      Group groupStatus = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.group_status1;
      Group groupStatus1 = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupStatus1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_error;
      AppCompatImageView iconError = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag;
      AppCompatImageView iconVipTag = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (iconVipTag == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_amour_title;
      AppCompatTextView ivAmourTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivAmourTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_career_title;
      AppCompatTextView ivCareerTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivCareerTitle == null) {
        break missingId;
      }

      id = R.id.iv_default;
      AppCompatImageView ivDefault = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast to RoundTextView matches the field type. The field, the constructor parameter and
      // this cast are declared separately, and all three have to change together.
      id = R.id.iv_lock;
      RoundTextView ivLock = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_relationship_title;
      AppCompatTextView ivRelationshipTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivRelationshipTitle == null) {
        break missingId;
      }

      id = R.id.iv_study_title;
      AppCompatTextView ivStudyTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivStudyTitle == null) {
        break missingId;
      }

      id = R.id.iv_wealth_title;
      AppCompatTextView ivWealthTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (ivWealthTitle == null) {
        break missingId;
      }

      // line needs no cast because the lookup result goes straight into a View. This lookup can
      // fail only by returning null.
      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_image;
      AppCompatImageView loadingImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.lock_view;
      RoundConstraintLayout lockView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.luckyColor;
      RoundConstraintLayout luckyColor = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (luckyColor == null) {
        break missingId;
      }

      id = R.id.luckyColorIcon;
      AppCompatImageView luckyColorIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (luckyColorIcon == null) {
        break missingId;
      }

      id = R.id.luckyDiamond;
      RoundConstraintLayout luckyDiamond = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (luckyDiamond == null) {
        break missingId;
      }

      id = R.id.luckyDiamondIcon;
      AppCompatImageView luckyDiamondIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (luckyDiamondIcon == null) {
        break missingId;
      }

      id = R.id.luckyFlower;
      RoundConstraintLayout luckyFlower = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (luckyFlower == null) {
        break missingId;
      }

      id = R.id.luckyFlowerIcon;
      AppCompatImageView luckyFlowerIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (luckyFlowerIcon == null) {
        break missingId;
      }

      id = R.id.luckyNumber;
      RoundConstraintLayout luckyNumber = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (luckyNumber == null) {
        break missingId;
      }

      id = R.id.luckyNumberIcon;
      AppCompatImageView luckyNumberIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (luckyNumberIcon == null) {
        break missingId;
      }

      id = R.id.myCaldelioView;
      RoundConstraintLayout myCaldelioView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (myCaldelioView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      RoundConstraintLayout overlayView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.phenomenaConstraintLayout;
      RoundConstraintLayout phenomenaConstraintLayout = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (phenomenaConstraintLayout == null) {
        break missingId;
      }

      id = R.id.phenomenaRecyclerView;
      RecyclerView phenomenaRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (phenomenaRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressAmour;
      RoundFrameLayout progressAmour = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressAmour == null) {
        break missingId;
      }

      id = R.id.progressCareer;
      RoundFrameLayout progressCareer = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressCareer == null) {
        break missingId;
      }

      id = R.id.progressRelationship;
      RoundFrameLayout progressRelationship = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressRelationship == null) {
        break missingId;
      }

      id = R.id.progressStudy;
      RoundFrameLayout progressStudy = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressStudy == null) {
        break missingId;
      }

      id = R.id.progressWealth;
      RoundFrameLayout progressWealth = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (progressWealth == null) {
        break missingId;
      }

      id = R.id.rcl_amour;
      RoundConstraintLayout rclAmour = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rclAmour == null) {
        break missingId;
      }

      id = R.id.rcl_career;
      RoundConstraintLayout rclCareer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rclCareer == null) {
        break missingId;
      }

      id = R.id.rcl_relationship;
      RoundConstraintLayout rclRelationship = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rclRelationship == null) {
        break missingId;
      }

      id = R.id.rcl_study;
      RoundConstraintLayout rclStudy = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rclStudy == null) {
        break missingId;
      }

      id = R.id.rcl_wealth;
      RoundConstraintLayout rclWealth = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rclWealth == null) {
        break missingId;
      }

      // The root is cast partway through the lookups rather than searched by id. If the root is
      // not a ConstraintLayout, ClassCastException comes only after every lookup above has
      // succeeded; a missing view above this line is reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Lookups after the cast still search from the original View parameter, not from the cast
      // local.
      id = R.id.selectPlaceholderView;
      RoundConstraintLayout selectPlaceholderView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (selectPlaceholderView == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      Space spacer2 = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer3;
      Space spacer3 = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.spacer4;
      Space spacer4 = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer4 == null) {
        break missingId;
      }

      id = R.id.status_container;
      RoundConstraintLayout statusContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tipView;
      RoundLinearLayout tipView = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_amour_mark;
      AppCompatTextView tvAmourMark = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAmourMark == null) {
        break missingId;
      }

      id = R.id.tv_avoid_title;
      AppCompatTextView tvAvoidTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAvoidTitle == null) {
        break missingId;
      }

      id = R.id.tv_avoid_value;
      AppCompatTextView tvAvoidValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAvoidValue == null) {
        break missingId;
      }

      id = R.id.tv_career_mark;
      AppCompatTextView tvCareerMark = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCareerMark == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive_score_key;
      AppCompatTextView tvComprehensiveScoreKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvComprehensiveScoreKey == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive_score_value;
      AppCompatTextView tvComprehensiveScoreValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvComprehensiveScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      JustifyTextView tvContent = (JustifyTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDomainDes;
      JustifyTextView tvDomainDes = (JustifyTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDomainDes == null) {
        break missingId;
      }

      id = R.id.tv_domain_head_des;
      AppCompatTextView tvDomainHeadDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDomainHeadDes == null) {
        break missingId;
      }

      id = R.id.tv_domain_title;
      AppCompatTextView tvDomainTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDomainTitle == null) {
        break missingId;
      }

      id = R.id.tvFetchText;
      AppCompatTextView tvFetchText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFetchText == null) {
        break missingId;
      }

      id = R.id.tv_fortune_title;
      AppCompatTextView tvFortuneTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFortuneTitle == null) {
        break missingId;
      }

      id = R.id.tv_luck_suggestion;
      AppCompatTextView tvLuckSuggestion = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_lucky_color;
      AppCompatTextView tvLuckyColor = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyColor == null) {
        break missingId;
      }

      id = R.id.tv_lucky_color_title;
      AppCompatTextView tvLuckyColorTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyColorTitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_diamond;
      AppCompatTextView tvLuckyDiamond = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyDiamond == null) {
        break missingId;
      }

      id = R.id.tv_lucky_diamond_title;
      AppCompatTextView tvLuckyDiamondTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyDiamondTitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_flower;
      AppCompatTextView tvLuckyFlower = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyFlower == null) {
        break missingId;
      }

      id = R.id.tv_lucky_flower_title;
      AppCompatTextView tvLuckyFlowerTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyFlowerTitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number;
      AppCompatTextView tvLuckyNumber = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      id = R.id.tv_lucky_number_title;
      AppCompatTextView tvLuckyNumberTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLuckyNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_astro;
      AppCompatTextView tvMyAstro = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMyAstro == null) {
        break missingId;
      }

      id = R.id.tvNoPhenomena;
      AppCompatTextView tvNoPhenomena = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNoPhenomena == null) {
        break missingId;
      }

      id = R.id.tvRecommendTitle;
      AppCompatTextView tvRecommendTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_value;
      AppCompatTextView tvRecommendValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendValue == null) {
        break missingId;
      }

      id = R.id.tvReconnect;
      AppCompatTextView tvReconnect = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_relationship_mark;
      AppCompatTextView tvRelationshipMark = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelationshipMark == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      AppCompatTextView tvStatusTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      AppCompatTextView tvStatusValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_study_mark;
      AppCompatTextView tvStudyMark = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStudyMark == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDes;
      AppCompatTextView tvSubscribeDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubscribeDes == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      AppCompatTextView tvSurplus = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup. Only after it passes is every reference known to be non-null, which is
      // what lets each field carry @NonNull.
      id = R.id.tv_wealth_mark;
      AppCompatTextView tvWealthMark = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWealthMark == null) {
        break missingId;
      }

      // Many parameters share a type, such as the run of AppCompatTextView from tvAdd onward.
      // Swapping two same-typed arguments here still compiles and binds fields to the wrong views,
      // so the argument order has to match the constructor's parameter list exactly. The first
      // argument and rootView_ are the same cast root.
      return new ItemDayLuckDetailBinding((ConstraintLayout) rootView, barrier, bgRecommend,
          blurView, btFetch, btFetch1, btGoPro, dividerView, domainRecyclerView,
          domainSelectView, domainTopView, group, group1, group2, groupStatus, groupStatus1,
          guideline, iconError, iconVipTag, ivAdd, ivAmourTitle, ivArrow, ivCareerTitle,
          ivDefault, ivHead, ivIcon, ivLock, ivRelationshipTitle, ivStudyTitle, ivWealthTitle,
          line, loadingImage, lockView, lottieView, luckyColor, luckyColorIcon, luckyDiamond,
          luckyDiamondIcon, luckyFlower, luckyFlowerIcon, luckyNumber, luckyNumberIcon,
          myCaldelioView, overlayView, phenomenaConstraintLayout, phenomenaRecyclerView,
          progressAmour, progressCareer, progressRelationship, progressStudy, progressWealth,
          rclAmour, rclCareer, rclRelationship, rclStudy, rclWealth, rootView_,
          selectPlaceholderView, spacer1, spacer2, spacer3, spacer4, statusContainer, tipView,
          tvAdd, tvAmourMark, tvAvoidTitle, tvAvoidValue, tvCareerMark, tvComprehensiveScoreKey,
          tvComprehensiveScoreValue, tvContent, tvDomainDes, tvDomainHeadDes, tvDomainTitle,
          tvFetchText, tvFortuneTitle, tvLuckSuggestion, tvLuckyColor, tvLuckyColorTitle,
          tvLuckyDiamond, tvLuckyDiamondTitle, tvLuckyFlower, tvLuckyFlowerTitle, tvLuckyNumber,
          tvLuckyNumberTitle, tvMyAstro, tvNoPhenomena, tvRecommendTitle, tvRecommendValue,
          tvReconnect, tvRelationshipMark, tvStatusTitle, tvStatusValue, tvStudyMark,
          tvSubscribeDes, tvSurplus, tvText, tvTitle, tvWealthMark);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns the int into the resource name, so the message carries a readable id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException marks a layout that lacks a required child. A caller that catches
    // it around bind gets no binding and none of the views already found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
