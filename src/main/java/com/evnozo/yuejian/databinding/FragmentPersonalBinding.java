/*
 * Binds the views of the fragment_personal layout to typed fields, so callers reach each one
 * without doing their own lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_personal, optionally add it to a parent, and hand its top view to bind. bind
 * looks up each required child by resource ID through ViewFinder.findChildViewById and casts it to
 * its declared type. It also wraps the login_view child in an ItemHomeNoLoginBinding and passes
 * every result to the private constructor, which stores them in final fields. If any lookup
 * returns null, bind throws a NullPointerException naming that ID, so a binding object exists only
 * when every required view was found.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.synonor.tablayout.widget.MsgView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.main.view.VipActivateShimmerView;
import com.evnozo.yuejian.utils.RectangleIndicator;
import com.youth.banner.Banner;

import eightbitlab.com.blurview.BlurView;

/**
 * Provides access to every view in a layout, via public fields.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout, and getRoot returns it. It
   * is not the same view as the public rootView field, which is a child carrying the ID rootView.
   * Mixing the two up gives the wrong view without any error, because both are ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Every public field below is final and is filled once by the private constructor. bind rejects
   * any null lookup before it calls the constructor, so none of these fields is ever null on a
   * constructed binding. The fields appear in the same order as the constructor parameters and the
   * lookups in bind.
   */
  @NonNull
  public final RoundConstraintLayout archiveView;

  @NonNull
  public final Banner banner;

  /**
   * This is a ConstraintLayout Group, a helper that applies its visibility and elevation to the
   * views it references. Changing it therefore changes those views together, not just itself.
   */
  @NonNull
  public final Group bannerGroupView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references and draws no content.
   * It still needs an ID in the layout, because bind requires all three barriers to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final RoundFrameLayout bgArchiveArrow;

  @NonNull
  public final FrameLayout bgFrameLayout;

  @NonNull
  public final RoundFrameLayout bgHistoryArrow;

  @NonNull
  public final RoundFrameLayout bgMemoryArrow;

  @NonNull
  public final RoundFrameLayout bgReportArrow;

  @NonNull
  public final AppCompatImageView bgToolbar;

  @NonNull
  public final RoundFrameLayout bgToolbarBottom;

  @NonNull
  public final BlurView blurView;

  /**
   * Declared as a plain View, so bind takes the lookup result as it is, with no cast, and any view
   * type in the layout satisfies it.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final RoundConstraintLayout consultHistoryView;

  @NonNull
  public final RoundTextView equityDes;

  @NonNull
  public final RoundConstraintLayout equityDisplayView;

  @NonNull
  public final RoundLinearLayout giftView;

  /**
   * A second ConstraintLayout Group. Like bannerGroupView, setting its visibility affects every
   * view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RoundedImageView ivHeadCover1;

  @NonNull
  public final RoundedImageView ivHeadCover2;

  @NonNull
  public final RoundedImageView ivHeadCover3;

  @NonNull
  public final AppCompatImageView ivMessageView;

  @NonNull
  public final AppCompatImageView ivRegistrationDay;

  @NonNull
  public final AppCompatImageView ivStarSign;

  /**
   * This is a nested binding rather than a view. bind finds the child with ID login_view and
   * passes it to ItemHomeNoLoginBinding.bind, and the views inside that child are reached through
   * this nested object's own fields.
   */
  @NonNull
  public final ItemHomeNoLoginBinding loginView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundConstraintLayout memoryView;

  @NonNull
  public final ConstraintLayout messageView;

  /**
   * Filled from the ID ms_tip, not msg_tip, so the field name and the resource entry differ.
   * Searching the layout for the field's spelling finds nothing.
   */
  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final RoundConstraintLayout myReportView;

  @NonNull
  public final RoundConstraintLayout myWallet;

  /**
   * Its resource ID keeps the camelCase form nestedScrollView, unlike the snake_case IDs around
   * it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoundConstraintLayout registrationDayGroup;

  @NonNull
  public final AppCompatImageView rightBottom;

  @NonNull
  public final RoundConstraintLayout rootExchange;

  @NonNull
  public final RoundConstraintLayout rootFaq;

  @NonNull
  public final RoundConstraintLayout rootMarkApp;

  @NonNull
  public final ConstraintLayout rootMemberView;

  @NonNull
  public final RoundConstraintLayout rootSetting;

  @NonNull
  public final RoundConstraintLayout rootShare;

  @NonNull
  public final RoundConstraintLayout rootTarotGuide;

  /**
   * This is the child whose ID is rootView, taken from the local rootViewLayout in bind, not the
   * layout's top view. Use getRoot for the top view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topLeft;

  @NonNull
  public final AppCompatTextView tvArchiveNum;

  @NonNull
  public final AppCompatTextView tvArchiveTitle;

  @NonNull
  public final AppCompatTextView tvEffectiveTime;

  @NonNull
  public final TextView tvFaqTitle;

  @NonNull
  public final RoundTextView tvGiftNum;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvInterpretRemainingTimes;

  @NonNull
  public final RoundTextView tvMemberEquityName;

  @NonNull
  public final AppCompatTextView tvMemoryStatus;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvRefreshRules;

  @NonNull
  public final AppCompatTextView tvRegistrationDay;

  @NonNull
  public final AppCompatTextView tvRegistrationDay1;

  @NonNull
  public final AppCompatTextView tvRegistrationDay2;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @NonNull
  public final AppCompatTextView tvServiceToolTitle;

  @NonNull
  public final TextView tvTarotGuideTitle;

  @NonNull
  public final AppCompatTextView tvTipDes;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final AppCompatTextView tvVipCaldelio;

  @NonNull
  public final AppCompatTextView tvVipInterpretationTimes;

  @NonNull
  public final AppCompatTextView tvVipMate;

  @NonNull
  public final AppCompatTextView tvVipMore;

  @NonNull
  public final AppCompatTextView tvVipPhoto;

  @NonNull
  public final AppCompatTextView tvVipStatus;

  @NonNull
  public final TextView tvWidgetViewTitle;

  /**
   * Filled from the ID v_vip_more_divider. The leading v stays part of the name as it stands.
   */
  @NonNull
  public final RoundFrameLayout vVipMoreDivider;

  @NonNull
  public final ConstraintLayout vip3Container;

  @NonNull
  public final FrameLayout vipActivateNowView;

  @NonNull
  public final VipActivateShimmerView vipActivateShimmerView;

  @NonNull
  public final RoundConstraintLayout widgetView;

  /**
   * Only bind calls this private constructor, passing its arguments in exactly this parameter
   * order. Many parameters share a type, such as dozens of AppCompatTextView, so two swapped
   * arguments still compile and only show up as wrong views at run time. Adding a view means
   * adding a field, a parameter, an assignment, a lookup and an argument, each at the same
   * position.
   */
  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundConstraintLayout archiveView, @NonNull Banner banner,
      @NonNull Group bannerGroupView, @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull RoundFrameLayout bgArchiveArrow,
      @NonNull FrameLayout bgFrameLayout, @NonNull RoundFrameLayout bgHistoryArrow,
      @NonNull RoundFrameLayout bgMemoryArrow, @NonNull RoundFrameLayout bgReportArrow,
      @NonNull AppCompatImageView bgToolbar, @NonNull RoundFrameLayout bgToolbarBottom,
      @NonNull BlurView blurView, @NonNull View clickView,
      @NonNull RoundConstraintLayout consultHistoryView, @NonNull RoundTextView equityDes,
      @NonNull RoundConstraintLayout equityDisplayView, @NonNull RoundLinearLayout giftView,
      @NonNull Group group, @NonNull RectangleIndicator indicatorBanner,
      @NonNull AppCompatImageView ivArrow, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivEdit, @NonNull RoundedImageView ivHeadCover1,
      @NonNull RoundedImageView ivHeadCover2, @NonNull RoundedImageView ivHeadCover3,
      @NonNull AppCompatImageView ivMessageView, @NonNull AppCompatImageView ivRegistrationDay,
      @NonNull AppCompatImageView ivStarSign, @NonNull ItemHomeNoLoginBinding loginView,
      @NonNull LottieAnimationView lottieView, @NonNull RoundConstraintLayout memoryView,
      @NonNull ConstraintLayout messageView, @NonNull MsgView msgTip,
      @NonNull RoundConstraintLayout myReportView, @NonNull RoundConstraintLayout myWallet,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RoundConstraintLayout registrationDayGroup, @NonNull AppCompatImageView rightBottom,
      @NonNull RoundConstraintLayout rootExchange, @NonNull RoundConstraintLayout rootFaq,
      @NonNull RoundConstraintLayout rootMarkApp, @NonNull ConstraintLayout rootMemberView,
      @NonNull RoundConstraintLayout rootSetting, @NonNull RoundConstraintLayout rootShare,
      @NonNull RoundConstraintLayout rootTarotGuide, @NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull Toolbar toolbar, @NonNull AppCompatImageView topLeft,
      @NonNull AppCompatTextView tvArchiveNum, @NonNull AppCompatTextView tvArchiveTitle,
      @NonNull AppCompatTextView tvEffectiveTime, @NonNull TextView tvFaqTitle,
      @NonNull RoundTextView tvGiftNum, @NonNull AppCompatTextView tvHistoryTitle,
      @NonNull AppCompatTextView tvId, @NonNull AppCompatTextView tvInterpretRemainingTimes,
      @NonNull RoundTextView tvMemberEquityName, @NonNull AppCompatTextView tvMemoryStatus,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvRefreshRules,
      @NonNull AppCompatTextView tvRegistrationDay, @NonNull AppCompatTextView tvRegistrationDay1,
      @NonNull AppCompatTextView tvRegistrationDay2, @NonNull AppCompatTextView tvReportTitle,
      @NonNull AppCompatTextView tvServiceToolTitle, @NonNull TextView tvTarotGuideTitle,
      @NonNull AppCompatTextView tvTipDes, @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull AppCompatTextView tvVipCaldelio,
      @NonNull AppCompatTextView tvVipInterpretationTimes, @NonNull AppCompatTextView tvVipMate,
      @NonNull AppCompatTextView tvVipMore, @NonNull AppCompatTextView tvVipPhoto,
      @NonNull AppCompatTextView tvVipStatus, @NonNull TextView tvWidgetViewTitle,
      @NonNull RoundFrameLayout vVipMoreDivider, @NonNull ConstraintLayout vip3Container,
      @NonNull FrameLayout vipActivateNowView,
      @NonNull VipActivateShimmerView vipActivateShimmerView,
      @NonNull RoundConstraintLayout widgetView) {
    // The assignments only copy references and do no checking of their own. The non-null guarantee
    // comes entirely from the null checks in bind that run before this constructor.
    this.rootView_ = rootView_;
    this.archiveView = archiveView;
    this.banner = banner;
    this.bannerGroupView = bannerGroupView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.bgArchiveArrow = bgArchiveArrow;
    this.bgFrameLayout = bgFrameLayout;
    this.bgHistoryArrow = bgHistoryArrow;
    this.bgMemoryArrow = bgMemoryArrow;
    this.bgReportArrow = bgReportArrow;
    this.bgToolbar = bgToolbar;
    this.bgToolbarBottom = bgToolbarBottom;
    this.blurView = blurView;
    this.clickView = clickView;
    this.consultHistoryView = consultHistoryView;
    this.equityDes = equityDes;
    this.equityDisplayView = equityDisplayView;
    this.giftView = giftView;
    this.group = group;
    this.indicatorBanner = indicatorBanner;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivHeadCover1 = ivHeadCover1;
    this.ivHeadCover2 = ivHeadCover2;
    this.ivHeadCover3 = ivHeadCover3;
    this.ivMessageView = ivMessageView;
    this.ivRegistrationDay = ivRegistrationDay;
    this.ivStarSign = ivStarSign;
    // Stores the ItemHomeNoLoginBinding built in bind, not the raw login_view child.
    this.loginView = loginView;
    this.lottieView = lottieView;
    this.memoryView = memoryView;
    this.messageView = messageView;
    this.msgTip = msgTip;
    this.myReportView = myReportView;
    this.myWallet = myWallet;
    this.nestedScrollView = nestedScrollView;
    this.registrationDayGroup = registrationDayGroup;
    this.rightBottom = rightBottom;
    this.rootExchange = rootExchange;
    this.rootFaq = rootFaq;
    this.rootMarkApp = rootMarkApp;
    this.rootMemberView = rootMemberView;
    this.rootSetting = rootSetting;
    this.rootShare = rootShare;
    this.rootTarotGuide = rootTarotGuide;
    // Receives the child looked up under R.id.rootView. The layout's top view went to rootView_
    // above.
    this.rootView = rootView;
    this.spacer = spacer;
    this.toolbar = toolbar;
    this.topLeft = topLeft;
    this.tvArchiveNum = tvArchiveNum;
    this.tvArchiveTitle = tvArchiveTitle;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvFaqTitle = tvFaqTitle;
    this.tvGiftNum = tvGiftNum;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvId = tvId;
    this.tvInterpretRemainingTimes = tvInterpretRemainingTimes;
    this.tvMemberEquityName = tvMemberEquityName;
    this.tvMemoryStatus = tvMemoryStatus;
    this.tvNickName = tvNickName;
    this.tvRefreshRules = tvRefreshRules;
    this.tvRegistrationDay = tvRegistrationDay;
    this.tvRegistrationDay1 = tvRegistrationDay1;
    this.tvRegistrationDay2 = tvRegistrationDay2;
    this.tvReportTitle = tvReportTitle;
    this.tvServiceToolTitle = tvServiceToolTitle;
    this.tvTarotGuideTitle = tvTarotGuideTitle;
    this.tvTipDes = tvTipDes;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvVipCaldelio = tvVipCaldelio;
    this.tvVipInterpretationTimes = tvVipInterpretationTimes;
    this.tvVipMate = tvVipMate;
    this.tvVipMore = tvVipMore;
    this.tvVipPhoto = tvVipPhoto;
    this.tvVipStatus = tvVipStatus;
    this.tvWidgetViewTitle = tvWidgetViewTitle;
    this.vVipMoreDivider = vVipMoreDivider;
    this.vip3Container = vip3Container;
    this.vipActivateNowView = vipActivateNowView;
    this.vipActivateShimmerView = vipActivateShimmerView;
    this.widgetView = widgetView;
  }

  /**
   * Returns the view bind received, which for inflate is the layout's own top view. The same
   * object comes back on every call, because the field is final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and no attaching. With a null root, LayoutInflater builds no LayoutParams
   * for the layout's top view, so its layout_ attributes take effect only once a container assigns
   * params.
   */
  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. With attach set
    // to true, LayoutInflater would return the parent instead of the layout's own top view, and
    // bind needs that top view to cast it to ConstraintLayout. A non-null parent is still passed
    // so that matching LayoutParams are built for the top view.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException before bind runs. The view is added to the parent first and bound
      // second, and bind searches only within root, so its results do not depend on this step.
      parent.addView(root);
    }
    // The binding is built from the fresh tree, so each inflate call returns a new, independent
    // binding object.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds every required ID with a compatible
   * type, and whose own type is ConstraintLayout. Nothing is cached, so each call repeats every
   * lookup and returns a new object.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Every child is looked up in turn; the first missing one ends the lookup with its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code at
    // the end. Only a run in which every check passes reaches the constructor call.
    missingId: {
      // id is assigned before each lookup, so when a break happens it still holds the ID that
      // failed. The order of lookups decides which ID is reported. If banner and widget_view are
      // both missing, the run stops at banner, the second lookup, and never reaches widget_view.
      id = R.id.archive_view;
      // A null result counts as missing. If a view with this ID exists but has another type, the
      // cast throws a ClassCastException instead of producing the missing-view message.
      RoundConstraintLayout archiveView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (archiveView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ViewFinder.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_group_view;
      Group bannerGroupView = (Group) ViewFinder.findChildViewById(rootView, id);
      if (bannerGroupView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.bg_archive_arrow;
      // Four RoundFrameLayout arrow backgrounds follow one after another: archive, history, memory
      // and report. Each has its own ID and must be present on its own.
      RoundFrameLayout bgArchiveArrow = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgArchiveArrow == null) {
        break missingId;
      }

      id = R.id.bg_frame_layout;
      FrameLayout bgFrameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgFrameLayout == null) {
        break missingId;
      }

      id = R.id.bg_history_arrow;
      RoundFrameLayout bgHistoryArrow = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgHistoryArrow == null) {
        break missingId;
      }

      id = R.id.bg_memory_arrow;
      RoundFrameLayout bgMemoryArrow = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgMemoryArrow == null) {
        break missingId;
      }

      id = R.id.bg_report_arrow;
      RoundFrameLayout bgReportArrow = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgReportArrow == null) {
        break missingId;
      }

      id = R.id.bg_toolbar;
      AppCompatImageView bgToolbar = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgToolbar == null) {
        break missingId;
      }

      id = R.id.bg_toolbar_bottom;
      RoundFrameLayout bgToolbarBottom = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgToolbarBottom == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.click_view;
      // No cast is needed here, because the field type is View. This lookup can fail only through
      // a null result.
      View clickView = ViewFinder.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.consult_history_view;
      RoundConstraintLayout consultHistoryView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (consultHistoryView == null) {
        break missingId;
      }

      id = R.id.equity_des;
      RoundTextView equityDes = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (equityDes == null) {
        break missingId;
      }

      id = R.id.equity_display_view;
      RoundConstraintLayout equityDisplayView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (equityDisplayView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      RoundLinearLayout giftView = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner = (RectangleIndicator) ViewFinder.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The three head-cover images use separate IDs ending in _1, _2 and _3, which map to
      // ivHeadCover1, ivHeadCover2 and ivHeadCover3.
      id = R.id.iv_head_cover_1;
      RoundedImageView ivHeadCover1 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadCover1 == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_2;
      RoundedImageView ivHeadCover2 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadCover2 == null) {
        break missingId;
      }

      id = R.id.iv_head_cover_3;
      RoundedImageView ivHeadCover3 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadCover3 == null) {
        break missingId;
      }

      id = R.id.iv_message_view;
      AppCompatImageView ivMessageView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivMessageView == null) {
        break missingId;
      }

      id = R.id.iv_registration_day;
      AppCompatImageView ivRegistrationDay = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRegistrationDay == null) {
        break missingId;
      }

      id = R.id.iv_star_sign;
      AppCompatImageView ivStarSign = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivStarSign == null) {
        break missingId;
      }

      id = R.id.login_view;
      // This lookup stays a plain View until the null check passes, so the nested binding is only
      // ever built over an existing child.
      View loginView = ViewFinder.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and its call sits outside the null handling of the
      // labeled block. Any exception it raises therefore leaves bind unchanged, and later IDs are
      // not checked.
      ItemHomeNoLoginBinding loginViewBinding = ItemHomeNoLoginBinding.bind(loginView);

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.memory_view;
      RoundConstraintLayout memoryView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (memoryView == null) {
        break missingId;
      }

      id = R.id.message_view;
      ConstraintLayout messageView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The ID here is ms_tip, while the local and field are named msgTip.
      id = R.id.ms_tip;
      MsgView msgTip = (MsgView) ViewFinder.findChildViewById(rootView, id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.my_report_view;
      RoundConstraintLayout myReportView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (myReportView == null) {
        break missingId;
      }

      id = R.id.my_wallet;
      RoundConstraintLayout myWallet = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (myWallet == null) {
        break missingId;
      }

      // The ID uses camelCase, so R.id.nestedScrollView must match that spelling in the layout.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.registration_day_group;
      RoundConstraintLayout registrationDayGroup = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (registrationDayGroup == null) {
        break missingId;
      }

      id = R.id.right_bottom;
      AppCompatImageView rightBottom = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (rightBottom == null) {
        break missingId;
      }

      id = R.id.root_exchange;
      RoundConstraintLayout rootExchange = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootExchange == null) {
        break missingId;
      }

      id = R.id.root_faq;
      RoundConstraintLayout rootFaq = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootFaq == null) {
        break missingId;
      }

      id = R.id.root_mark_app;
      RoundConstraintLayout rootMarkApp = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootMarkApp == null) {
        break missingId;
      }

      id = R.id.root_member_view;
      ConstraintLayout rootMemberView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootMemberView == null) {
        break missingId;
      }

      id = R.id.root_setting;
      RoundConstraintLayout rootSetting = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootSetting == null) {
        break missingId;
      }

      id = R.id.root_share;
      RoundConstraintLayout rootShare = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootShare == null) {
        break missingId;
      }

      id = R.id.root_tarot_guide;
      RoundConstraintLayout rootTarotGuide = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootTarotGuide == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local is named rootViewLayout so it does not clash with the parameter rootView, which
      // is the view being searched. It is passed into the constructor's rootView parameter, and
      // the parameter itself becomes rootView_.
      ConstraintLayout rootViewLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets androidx.appcompat.widget.Toolbar, so a framework android.widget.Toolbar
      // with this ID would fail the cast.
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_left;
      AppCompatImageView topLeft = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tv_archive_num;
      AppCompatTextView tvArchiveNum = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvArchiveNum == null) {
        break missingId;
      }

      id = R.id.tv_archive_title;
      AppCompatTextView tvArchiveTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvArchiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_effective_time;
      AppCompatTextView tvEffectiveTime = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView tvFaqTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFaqTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      RoundTextView tvGiftNum = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      AppCompatTextView tvHistoryTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_interpret_remaining_times;
      AppCompatTextView tvInterpretRemainingTimes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvInterpretRemainingTimes == null) {
        break missingId;
      }

      id = R.id.tv_member_equity_name;
      RoundTextView tvMemberEquityName = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMemberEquityName == null) {
        break missingId;
      }

      id = R.id.tv_memory_status;
      AppCompatTextView tvMemoryStatus = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryStatus == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_refresh_rules;
      AppCompatTextView tvRefreshRules = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRefreshRules == null) {
        break missingId;
      }

      id = R.id.tv_registration_day;
      AppCompatTextView tvRegistrationDay = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRegistrationDay == null) {
        break missingId;
      }

      id = R.id.tv_registration_day_1;
      // The IDs tv_registration_day_1 and tv_registration_day_2 map to tvRegistrationDay1 and
      // tvRegistrationDay2, beside the plain tv_registration_day.
      AppCompatTextView tvRegistrationDay1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRegistrationDay1 == null) {
        break missingId;
      }

      id = R.id.tv_registration_day_2;
      AppCompatTextView tvRegistrationDay2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRegistrationDay2 == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      AppCompatTextView tvReportTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_tool_title;
      AppCompatTextView tvServiceToolTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvServiceToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_tarot_guide_title;
      TextView tvTarotGuideTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTarotGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      AppCompatTextView tvTipDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_caldelio;
      AppCompatTextView tvVipCaldelio = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipCaldelio == null) {
        break missingId;
      }

      id = R.id.tv_vip_interpretation_times;
      AppCompatTextView tvVipInterpretationTimes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipInterpretationTimes == null) {
        break missingId;
      }

      id = R.id.tv_vip_mate;
      AppCompatTextView tvVipMate = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipMate == null) {
        break missingId;
      }

      id = R.id.tv_vip_more;
      AppCompatTextView tvVipMore = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipMore == null) {
        break missingId;
      }

      id = R.id.tv_vip_photo;
      AppCompatTextView tvVipPhoto = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipPhoto == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      AppCompatTextView tvVipStatus = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_widget_view_title;
      TextView tvWidgetViewTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWidgetViewTitle == null) {
        break missingId;
      }

      id = R.id.v_vip_more_divider;
      RoundFrameLayout vVipMoreDivider = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vVipMoreDivider == null) {
        break missingId;
      }

      id = R.id.vip_3_container;
      // The ID vip_3_container maps to the field vip3Container, with the digit kept in the name.
      ConstraintLayout vip3Container = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (vip3Container == null) {
        break missingId;
      }

      id = R.id.vip_activate_now_view;
      FrameLayout vipActivateNowView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (vipActivateNowView == null) {
        break missingId;
      }

      id = R.id.vip_activate_shimmer_view;
      VipActivateShimmerView vipActivateShimmerView = (VipActivateShimmerView) ViewFinder.findChildViewById(rootView, id);
      if (vipActivateShimmerView == null) {
        break missingId;
      }

      id = R.id.widget_view;
      // This is the last lookup. Once it passes, every required child has been found with a
      // compatible type.
      RoundConstraintLayout widgetView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (widgetView == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout only here, after all the lookups. A top view of
      // another type therefore throws a ClassCastException even though every child was found. The
      // arguments must follow the constructor's parameter order, and loginViewBinding takes the
      // place of the raw login_view child.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, archiveView, banner,
          bannerGroupView, barrier, barrier1, barrier2, bgArchiveArrow, bgFrameLayout,
          bgHistoryArrow, bgMemoryArrow, bgReportArrow, bgToolbar, bgToolbarBottom, blurView,
          clickView, consultHistoryView, equityDes, equityDisplayView, giftView, group,
          indicatorBanner, ivArrow, ivAvatar, ivEdit, ivHeadCover1, ivHeadCover2, ivHeadCover3,
          ivMessageView, ivRegistrationDay, ivStarSign, loginViewBinding, lottieView, memoryView,
          messageView, msgTip, myReportView, myWallet, nestedScrollView, registrationDayGroup,
          rightBottom, rootExchange, rootFaq, rootMarkApp, rootMemberView, rootSetting, rootShare,
          rootTarotGuide, rootViewLayout, spacer, toolbar, topLeft, tvArchiveNum, tvArchiveTitle,
          tvEffectiveTime, tvFaqTitle, tvGiftNum, tvHistoryTitle, tvId, tvInterpretRemainingTimes,
          tvMemberEquityName, tvMemoryStatus, tvNickName, tvRefreshRules, tvRegistrationDay,
          tvRegistrationDay1, tvRegistrationDay2, tvReportTitle, tvServiceToolTitle,
          tvTarotGuideTitle, tvTipDes, tvToolbarTitle, tvVipCaldelio, tvVipInterpretationTimes,
          tvVipMate, tvVipMore, tvVipPhoto, tvVipStatus, tvWidgetViewTitle, vVipMoreDivider,
          vip3Container, vipActivateNowView, vipActivateShimmerView, widgetView);
    }
    // This line is reached only through a break, with id holding the failed ID. getResourceName
    // turns it into the form package:id/entry. For a failed banner lookup, the message ends with
    // id/banner.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return promise, because bind never returns null and callers
    // do not need their own null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
