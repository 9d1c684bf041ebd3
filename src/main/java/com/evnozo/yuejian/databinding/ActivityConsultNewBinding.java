/*
 * Binds the views of the activity_consult_new layout to typed final fields, so callers do not have
 * to look up ids again and again. A caller either inflates the layout with one of the inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id, wraps the nested error layout in its own binding, and passes all results
 * to the private constructor. If any lookup returns null, the walk stops and a
 * NullPointerException names that id's resource, so a partly filled binding is never returned.
 * Once built, the object holds only view references and keeps no other state.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.databinding.PlatformLayoutErrorBinding;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.tarot.view.MeditationLoadingView;
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView;

/**
 * Holds one final reference for each view the layout must contain, plus the root. Instances come
 * only from bind, through the private constructor, so every field is a non-null view found under
 * one inflated root. The binding does not track later changes to the view tree, so a view removed
 * afterwards is still referenced here.
 */
public final class ActivityConsultNewBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. bind passes the very same
   * object in for the public rootView field too, so the two fields always point to one view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout anonymousModeContainer;

  /**
   * A ConstraintLayout Barrier draws nothing and takes its position from the views it references
   * in the layout file. Views constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A second Barrier, separate from barrier. Which views it follows is set in the layout file, not
   * here.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * A Space draws nothing and only takes up room, so other views can use it as a fixed target for
   * constraints.
   */
  @NonNull
  public final Space bottomActionFallbackAnchor;

  @NonNull
  public final RoundConstraintLayout btDrawFirst;

  @NonNull
  public final RoundConstraintLayout btPhotoReading;

  @NonNull
  public final RoundConstraintLayout btSelectProfiles;

  /**
   * Typed as an image view, not a button. Any click handling has to be attached by the code that
   * uses this binding.
   */
  @NonNull
  public final AppCompatImageView btSend;

  @NonNull
  public final ConstraintLayout consultHeaderContainer;

  @NonNull
  public final RoundConstraintLayout dialogueTimerContainer;

  /**
   * The only editable text view in this binding. AppCompatEditText is an EditText with AppCompat
   * styling support.
   */
  @NonNull
  public final AppCompatEditText etQuestion;

  @NonNull
  public final RoundConstraintLayout inputContainer;

  @NonNull
  public final AppCompatImageView ivAnonymousMode;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChangeProfile;

  @NonNull
  public final RoundFrameLayout ivDialogueTime;

  @NonNull
  public final AppCompatImageView ivDrawFirst;

  @NonNull
  public final RoundedImageView ivImageHead1;

  @NonNull
  public final RoundedImageView ivImageHead2;

  @NonNull
  public final AppCompatImageView ivPhotoReading;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSelectProfiles;

  @NonNull
  public final AppCompatImageView ivStickyResultArrow;

  @NonNull
  public final AppCompatImageView ivStickyResultType;

  @NonNull
  public final AppCompatImageView ivSupplementaryGuideBackground;

  @NonNull
  public final MeditationLoadingView loadingView;

  @NonNull
  public final RoundFrameLayout lottieToolbarBorderView;

  /**
   * Declared as a plain View, so calling a method of a more specific view class needs a cast by
   * the caller.
   */
  @NonNull
  public final View lottieToolbarView;

  /**
   * A separate LottieAnimationView instance from lottieView, found under its own id.
   */
  @NonNull
  public final LottieAnimationView lottieTryMeView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout mismatchContainer;

  /**
   * Holds the nested binding of an included layout rather than a View. bind wraps the found view
   * with PlatformLayoutErrorBinding.bind, and this class does not store the view itself.
   */
  @NonNull
  public final PlatformLayoutErrorBinding readOnlyHistoryErrorContainer;

  /**
   * Another Barrier, with no content of its own. Its position comes from the views it references
   * in the layout file.
   */
  @NonNull
  public final Barrier readyControlTopBarrier;

  @NonNull
  public final EdgeFadeRecyclerView recyclerView;

  /**
   * The same object as the private root field. bind casts the passed root for each of the two, and
   * both casts yield the same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout file, so those views show or hide together.
   */
  @NonNull
  public final Group selectProfilesGroup;

  @NonNull
  public final RoundConstraintLayout stickyResultCard;

  @NonNull
  public final ConstraintLayout supplementaryGuideBubble;

  /**
   * Another Group, independent of selectProfilesGroup. The views it controls are listed in the
   * layout file.
   */
  @NonNull
  public final Group tarotGroup;

  /**
   * Another Space that only reserves room for constraints, like bottomActionFallbackAnchor.
   */
  @NonNull
  public final Space toolbarContentAnchor;

  /**
   * A Barrier positioned by the views it references. It holds no content of its own.
   */
  @NonNull
  public final Barrier toolbarRightBarrier;

  @NonNull
  public final Space toolbarRightFallbackAnchor;

  @NonNull
  public final AppCompatTextView tvAiDisclaimer;

  @NonNull
  public final AppCompatTextView tvAnonymousMode;

  @NonNull
  public final RoundTextView tvBottomPrimary;

  @NonNull
  public final AppCompatTextView tvDialogueRemainingTime;

  @NonNull
  public final AppCompatTextView tvDialogueRemainingTimeUnit;

  @NonNull
  public final RoundTextView tvDialogueStatus;

  @NonNull
  public final AppCompatTextView tvDrawFirst;

  @NonNull
  public final RoundTextView tvGreeting;

  /**
   * Typed as an image view despite its tv prefix, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvMergeAstroVip;

  @NonNull
  public final RoundTextView tvMismatchPrimary;

  @NonNull
  public final RoundTextView tvMismatchSecondary;

  @NonNull
  public final AppCompatTextView tvPhotoReading;

  /**
   * Also an image view despite the tv prefix.
   */
  @NonNull
  public final AppCompatImageView tvPhotoVip;

  @NonNull
  public final AppCompatTextView tvRenewVipHint;

  @NonNull
  public final RoundTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSelectProfiles;

  @NonNull
  public final AppCompatTextView tvStickyResultTitle;

  @NonNull
  public final AppCompatTextView tvSupplementaryAction;

  @NonNull
  public final AppCompatTextView tvSupplementaryGuide;

  @NonNull
  public final RoundTextView tvToolbarAnonymousStatus;

  @NonNull
  public final AppCompatTextView tvToolbarSubtitle;

  @NonNull
  public final RoundTextView tvToolbarTitle;

  private ActivityConsultNewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout anonymousModeContainer, @NonNull Barrier barrier,
      @NonNull Barrier barrier1, @NonNull Space bottomActionFallbackAnchor,
      @NonNull RoundConstraintLayout btDrawFirst, @NonNull RoundConstraintLayout btPhotoReading,
      @NonNull RoundConstraintLayout btSelectProfiles, @NonNull AppCompatImageView btSend,
      @NonNull ConstraintLayout consultHeaderContainer,
      @NonNull RoundConstraintLayout dialogueTimerContainer, @NonNull AppCompatEditText etQuestion,
      @NonNull RoundConstraintLayout inputContainer, @NonNull AppCompatImageView ivAnonymousMode,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivChangeProfile,
      @NonNull RoundFrameLayout ivDialogueTime, @NonNull AppCompatImageView ivDrawFirst,
      @NonNull RoundedImageView ivImageHead1, @NonNull RoundedImageView ivImageHead2,
      @NonNull AppCompatImageView ivPhotoReading, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivSelectProfiles, @NonNull AppCompatImageView ivStickyResultArrow,
      @NonNull AppCompatImageView ivStickyResultType,
      @NonNull AppCompatImageView ivSupplementaryGuideBackground,
      @NonNull MeditationLoadingView loadingView,
      @NonNull RoundFrameLayout lottieToolbarBorderView, @NonNull View lottieToolbarView,
      @NonNull LottieAnimationView lottieTryMeView, @NonNull LottieAnimationView lottieView,
      @NonNull LinearLayout mismatchContainer,
      @NonNull PlatformLayoutErrorBinding readOnlyHistoryErrorContainer,
      @NonNull Barrier readyControlTopBarrier, @NonNull EdgeFadeRecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull Group selectProfilesGroup,
      @NonNull RoundConstraintLayout stickyResultCard,
      @NonNull ConstraintLayout supplementaryGuideBubble, @NonNull Group tarotGroup,
      @NonNull Space toolbarContentAnchor, @NonNull Barrier toolbarRightBarrier,
      @NonNull Space toolbarRightFallbackAnchor, @NonNull AppCompatTextView tvAiDisclaimer,
      @NonNull AppCompatTextView tvAnonymousMode, @NonNull RoundTextView tvBottomPrimary,
      @NonNull AppCompatTextView tvDialogueRemainingTime,
      @NonNull AppCompatTextView tvDialogueRemainingTimeUnit,
      @NonNull RoundTextView tvDialogueStatus, @NonNull AppCompatTextView tvDrawFirst,
      @NonNull RoundTextView tvGreeting, @NonNull AppCompatImageView tvMergeAstroVip,
      @NonNull RoundTextView tvMismatchPrimary, @NonNull RoundTextView tvMismatchSecondary,
      @NonNull AppCompatTextView tvPhotoReading, @NonNull AppCompatImageView tvPhotoVip,
      @NonNull AppCompatTextView tvRenewVipHint, @NonNull RoundTextView tvRole,
      @NonNull AppCompatTextView tvSelectProfiles, @NonNull AppCompatTextView tvStickyResultTitle,
      @NonNull AppCompatTextView tvSupplementaryAction,
      @NonNull AppCompatTextView tvSupplementaryGuide,
      @NonNull RoundTextView tvToolbarAnonymousStatus,
      @NonNull AppCompatTextView tvToolbarSubtitle, @NonNull RoundTextView tvToolbarTitle) {
    // Each assignment matches one parameter. Adding a view needs a field, a parameter and a line
    // here, kept in step with the argument list in bind.
    this.root = root;
    this.anonymousModeContainer = anonymousModeContainer;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.bottomActionFallbackAnchor = bottomActionFallbackAnchor;
    this.btDrawFirst = btDrawFirst;
    this.btPhotoReading = btPhotoReading;
    this.btSelectProfiles = btSelectProfiles;
    this.btSend = btSend;
    this.consultHeaderContainer = consultHeaderContainer;
    this.dialogueTimerContainer = dialogueTimerContainer;
    this.etQuestion = etQuestion;
    this.inputContainer = inputContainer;
    this.ivAnonymousMode = ivAnonymousMode;
    this.ivBack = ivBack;
    this.ivChangeProfile = ivChangeProfile;
    this.ivDialogueTime = ivDialogueTime;
    this.ivDrawFirst = ivDrawFirst;
    this.ivImageHead1 = ivImageHead1;
    this.ivImageHead2 = ivImageHead2;
    this.ivPhotoReading = ivPhotoReading;
    this.ivRecord = ivRecord;
    this.ivSelectProfiles = ivSelectProfiles;
    this.ivStickyResultArrow = ivStickyResultArrow;
    this.ivStickyResultType = ivStickyResultType;
    this.ivSupplementaryGuideBackground = ivSupplementaryGuideBackground;
    this.loadingView = loadingView;
    this.lottieToolbarBorderView = lottieToolbarBorderView;
    this.lottieToolbarView = lottieToolbarView;
    this.lottieTryMeView = lottieTryMeView;
    this.lottieView = lottieView;
    this.mismatchContainer = mismatchContainer;
    this.readOnlyHistoryErrorContainer = readOnlyHistoryErrorContainer;
    this.readyControlTopBarrier = readyControlTopBarrier;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.selectProfilesGroup = selectProfilesGroup;
    this.stickyResultCard = stickyResultCard;
    this.supplementaryGuideBubble = supplementaryGuideBubble;
    this.tarotGroup = tarotGroup;
    this.toolbarContentAnchor = toolbarContentAnchor;
    this.toolbarRightBarrier = toolbarRightBarrier;
    this.toolbarRightFallbackAnchor = toolbarRightFallbackAnchor;
    this.tvAiDisclaimer = tvAiDisclaimer;
    this.tvAnonymousMode = tvAnonymousMode;
    this.tvBottomPrimary = tvBottomPrimary;
    this.tvDialogueRemainingTime = tvDialogueRemainingTime;
    this.tvDialogueRemainingTimeUnit = tvDialogueRemainingTimeUnit;
    this.tvDialogueStatus = tvDialogueStatus;
    this.tvDrawFirst = tvDrawFirst;
    this.tvGreeting = tvGreeting;
    this.tvMergeAstroVip = tvMergeAstroVip;
    this.tvMismatchPrimary = tvMismatchPrimary;
    this.tvMismatchSecondary = tvMismatchSecondary;
    this.tvPhotoReading = tvPhotoReading;
    this.tvPhotoVip = tvPhotoVip;
    this.tvRenewVipHint = tvRenewVipHint;
    this.tvRole = tvRole;
    this.tvSelectProfiles = tvSelectProfiles;
    this.tvStickyResultTitle = tvStickyResultTitle;
    this.tvSupplementaryAction = tvSupplementaryAction;
    this.tvSupplementaryGuide = tvSupplementaryGuide;
    this.tvToolbarAnonymousStatus = tvToolbarAnonymousStatus;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Implements ViewBinding by returning the layout's top-level ConstraintLayout, the same object
   * stored in rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and never attaches. With a null parent, LayoutInflater builds no
   * layout params for the root, so layout_ attributes on the layout's root element are not used
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityConsultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, so the root gets layout params suited to that parent. It then
   * optionally adds the root and binds. A null parent is allowed only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityConsultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With false, inflate returns the new layout root itself;
    // with true it would return parent, which bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.activity_consult_new, parent, false);
    // Attaching by hand keeps the inflated view as the value passed to bind. On this path parent
    // must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was added, so both inflate paths give identical
    // field wiring.
    return bind(root);
  }

  /**
   * Can also be called directly on any view already inflated from this layout. rootView must be a
   * ConstraintLayout, and every required id must be present somewhere beneath it.
   */
  @NonNull
  public static ActivityConsultNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block replaces nested ifs. Each failed check breaks out to the code after the
    // block and skips the return, so only a walk with no null result reaches the constructor.
    missingId: {
      // The first lookup in a fixed order. If several ids are missing, only the first one in this
      // order is reported, because the break ends the walk.
      id = R.id.anonymous_mode_container;
      ConstraintLayout anonymousModeContainer = ViewFinder.findChildViewById(rootView, R.id.anonymous_mode_container);
      if (anonymousModeContainer == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_1;
      Barrier barrier1 = ViewFinder.findChildViewById(rootView, R.id.barrier_1);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.bottom_action_fallback_anchor;
      Space bottomActionFallbackAnchor = ViewFinder.findChildViewById(rootView, R.id.bottom_action_fallback_anchor);
      if (bottomActionFallbackAnchor == null) {
        break missingId;
      }

      id = R.id.bt_draw_first;
      RoundConstraintLayout btDrawFirst = ViewFinder.findChildViewById(rootView, R.id.bt_draw_first);
      if (btDrawFirst == null) {
        break missingId;
      }

      id = R.id.bt_photo_reading;
      RoundConstraintLayout btPhotoReading = ViewFinder.findChildViewById(rootView, R.id.bt_photo_reading);
      if (btPhotoReading == null) {
        break missingId;
      }

      id = R.id.bt_select_profiles;
      RoundConstraintLayout btSelectProfiles = ViewFinder.findChildViewById(rootView, R.id.bt_select_profiles);
      if (btSelectProfiles == null) {
        break missingId;
      }

      id = R.id.bt_send;
      AppCompatImageView btSend = ViewFinder.findChildViewById(rootView, R.id.bt_send);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.consult_header_container;
      ConstraintLayout consultHeaderContainer = ViewFinder.findChildViewById(rootView, R.id.consult_header_container);
      if (consultHeaderContainer == null) {
        break missingId;
      }

      id = R.id.dialogue_timer_container;
      RoundConstraintLayout dialogueTimerContainer = ViewFinder.findChildViewById(rootView, R.id.dialogue_timer_container);
      if (dialogueTimerContainer == null) {
        break missingId;
      }

      // Worked case: if et_question were absent, id would hold R.id.et_question when this check
      // breaks. The exception message would then end with the name getResourceName gives for it,
      // in package:id/et_question form.
      id = R.id.et_question;
      AppCompatEditText etQuestion = ViewFinder.findChildViewById(rootView, R.id.et_question);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.input_container;
      RoundConstraintLayout inputContainer = ViewFinder.findChildViewById(rootView, R.id.input_container);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_anonymous_mode;
      AppCompatImageView ivAnonymousMode = ViewFinder.findChildViewById(rootView, R.id.iv_anonymous_mode);
      if (ivAnonymousMode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewFinder.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_profile;
      AppCompatImageView ivChangeProfile = ViewFinder.findChildViewById(rootView, R.id.iv_change_profile);
      if (ivChangeProfile == null) {
        break missingId;
      }

      id = R.id.iv_dialogue_time;
      RoundFrameLayout ivDialogueTime = ViewFinder.findChildViewById(rootView, R.id.iv_dialogue_time);
      if (ivDialogueTime == null) {
        break missingId;
      }

      id = R.id.iv_draw_first;
      AppCompatImageView ivDrawFirst = ViewFinder.findChildViewById(rootView, R.id.iv_draw_first);
      if (ivDrawFirst == null) {
        break missingId;
      }

      id = R.id.iv_image_head_1;
      RoundedImageView ivImageHead1 = ViewFinder.findChildViewById(rootView, R.id.iv_image_head_1);
      if (ivImageHead1 == null) {
        break missingId;
      }

      id = R.id.iv_image_head_2;
      RoundedImageView ivImageHead2 = ViewFinder.findChildViewById(rootView, R.id.iv_image_head_2);
      if (ivImageHead2 == null) {
        break missingId;
      }

      id = R.id.iv_photo_reading;
      AppCompatImageView ivPhotoReading = ViewFinder.findChildViewById(rootView, R.id.iv_photo_reading);
      if (ivPhotoReading == null) {
        break missingId;
      }

      id = R.id.iv_record;
      AppCompatImageView ivRecord = ViewFinder.findChildViewById(rootView, R.id.iv_record);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_select_profiles;
      AppCompatImageView ivSelectProfiles = ViewFinder.findChildViewById(rootView, R.id.iv_select_profiles);
      if (ivSelectProfiles == null) {
        break missingId;
      }

      id = R.id.iv_sticky_result_arrow;
      AppCompatImageView ivStickyResultArrow = ViewFinder.findChildViewById(rootView, R.id.iv_sticky_result_arrow);
      if (ivStickyResultArrow == null) {
        break missingId;
      }

      id = R.id.iv_sticky_result_type;
      AppCompatImageView ivStickyResultType = ViewFinder.findChildViewById(rootView, R.id.iv_sticky_result_type);
      if (ivStickyResultType == null) {
        break missingId;
      }

      id = R.id.iv_supplementary_guide_background;
      AppCompatImageView ivSupplementaryGuideBackground = ViewFinder.findChildViewById(rootView, R.id.iv_supplementary_guide_background);
      if (ivSupplementaryGuideBackground == null) {
        break missingId;
      }

      id = R.id.loadingView;
      MeditationLoadingView loadingView = ViewFinder.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lottie_toolbar_border_view;
      RoundFrameLayout lottieToolbarBorderView = ViewFinder.findChildViewById(rootView, R.id.lottie_toolbar_border_view);
      if (lottieToolbarBorderView == null) {
        break missingId;
      }

      id = R.id.lottie_toolbar_view;
      // Looked up as a plain View, matching the field's declared type.
      View lottieToolbarView = ViewFinder.findChildViewById(rootView, R.id.lottie_toolbar_view);
      if (lottieToolbarView == null) {
        break missingId;
      }

      id = R.id.lottie_try_me_view;
      LottieAnimationView lottieTryMeView = ViewFinder.findChildViewById(rootView, R.id.lottie_try_me_view);
      if (lottieTryMeView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mismatch_container;
      LinearLayout mismatchContainer = ViewFinder.findChildViewById(rootView, R.id.mismatch_container);
      if (mismatchContainer == null) {
        break missingId;
      }

      id = R.id.read_only_history_error_container;
      // Found as a plain View first, because the null check must run before the view can be handed
      // to the nested binding.
      View readOnlyHistoryErrorContainer = ViewFinder.findChildViewById(rootView, R.id.read_only_history_error_container);
      if (readOnlyHistoryErrorContainer == null) {
        break missingId;
      }
      // Runs only after the check above, so PlatformLayoutErrorBinding.bind always receives a
      // non-null view. The resulting binding, not the view, is what goes to the constructor.
      PlatformLayoutErrorBinding binding_readOnlyHistoryErrorContainer = PlatformLayoutErrorBinding.bind(readOnlyHistoryErrorContainer);

      id = R.id.ready_control_top_barrier;
      Barrier readyControlTopBarrier = ViewFinder.findChildViewById(rootView, R.id.ready_control_top_barrier);
      if (readyControlTopBarrier == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EdgeFadeRecyclerView recyclerView = ViewFinder.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the passed root. If it is not a ConstraintLayout, a ClassCastException is thrown
      // here instead of the missing-view error, even though the lookups above have already run.
      // The cast repeats at the return, so root and rootView end up as one object.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Group and Barrier are View subclasses placed in the tree under rootView, so the same id
      // lookup finds them.
      id = R.id.select_profiles_group;
      Group selectProfilesGroup = ViewFinder.findChildViewById(rootView, R.id.select_profiles_group);
      if (selectProfilesGroup == null) {
        break missingId;
      }

      id = R.id.sticky_result_card;
      RoundConstraintLayout stickyResultCard = ViewFinder.findChildViewById(rootView, R.id.sticky_result_card);
      if (stickyResultCard == null) {
        break missingId;
      }

      id = R.id.supplementary_guide_bubble;
      ConstraintLayout supplementaryGuideBubble = ViewFinder.findChildViewById(rootView, R.id.supplementary_guide_bubble);
      if (supplementaryGuideBubble == null) {
        break missingId;
      }

      id = R.id.tarot_group;
      Group tarotGroup = ViewFinder.findChildViewById(rootView, R.id.tarot_group);
      if (tarotGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_content_anchor;
      Space toolbarContentAnchor = ViewFinder.findChildViewById(rootView, R.id.toolbar_content_anchor);
      if (toolbarContentAnchor == null) {
        break missingId;
      }

      id = R.id.toolbar_right_barrier;
      Barrier toolbarRightBarrier = ViewFinder.findChildViewById(rootView, R.id.toolbar_right_barrier);
      if (toolbarRightBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar_right_fallback_anchor;
      Space toolbarRightFallbackAnchor = ViewFinder.findChildViewById(rootView, R.id.toolbar_right_fallback_anchor);
      if (toolbarRightFallbackAnchor == null) {
        break missingId;
      }

      id = R.id.tv_ai_disclaimer;
      AppCompatTextView tvAiDisclaimer = ViewFinder.findChildViewById(rootView, R.id.tv_ai_disclaimer);
      if (tvAiDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_mode;
      AppCompatTextView tvAnonymousMode = ViewFinder.findChildViewById(rootView, R.id.tv_anonymous_mode);
      if (tvAnonymousMode == null) {
        break missingId;
      }

      id = R.id.tv_bottom_primary;
      RoundTextView tvBottomPrimary = ViewFinder.findChildViewById(rootView, R.id.tv_bottom_primary);
      if (tvBottomPrimary == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_remaining_time;
      AppCompatTextView tvDialogueRemainingTime = ViewFinder.findChildViewById(rootView, R.id.tv_dialogue_remaining_time);
      if (tvDialogueRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_remaining_time_unit;
      AppCompatTextView tvDialogueRemainingTimeUnit = ViewFinder.findChildViewById(rootView, R.id.tv_dialogue_remaining_time_unit);
      if (tvDialogueRemainingTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_status;
      RoundTextView tvDialogueStatus = ViewFinder.findChildViewById(rootView, R.id.tv_dialogue_status);
      if (tvDialogueStatus == null) {
        break missingId;
      }

      id = R.id.tv_draw_first;
      AppCompatTextView tvDrawFirst = ViewFinder.findChildViewById(rootView, R.id.tv_draw_first);
      if (tvDrawFirst == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      RoundTextView tvGreeting = ViewFinder.findChildViewById(rootView, R.id.tv_greeting);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_merge_astro_vip;
      AppCompatImageView tvMergeAstroVip = ViewFinder.findChildViewById(rootView, R.id.tv_merge_astro_vip);
      if (tvMergeAstroVip == null) {
        break missingId;
      }

      id = R.id.tv_mismatch_primary;
      RoundTextView tvMismatchPrimary = ViewFinder.findChildViewById(rootView, R.id.tv_mismatch_primary);
      if (tvMismatchPrimary == null) {
        break missingId;
      }

      id = R.id.tv_mismatch_secondary;
      RoundTextView tvMismatchSecondary = ViewFinder.findChildViewById(rootView, R.id.tv_mismatch_secondary);
      if (tvMismatchSecondary == null) {
        break missingId;
      }

      id = R.id.tv_photo_reading;
      AppCompatTextView tvPhotoReading = ViewFinder.findChildViewById(rootView, R.id.tv_photo_reading);
      if (tvPhotoReading == null) {
        break missingId;
      }

      id = R.id.tv_photo_vip;
      AppCompatImageView tvPhotoVip = ViewFinder.findChildViewById(rootView, R.id.tv_photo_vip);
      if (tvPhotoVip == null) {
        break missingId;
      }

      id = R.id.tv_renew_vip_hint;
      AppCompatTextView tvRenewVipHint = ViewFinder.findChildViewById(rootView, R.id.tv_renew_vip_hint);
      if (tvRenewVipHint == null) {
        break missingId;
      }

      id = R.id.tv_role;
      RoundTextView tvRole = ViewFinder.findChildViewById(rootView, R.id.tv_role);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_select_profiles;
      AppCompatTextView tvSelectProfiles = ViewFinder.findChildViewById(rootView, R.id.tv_select_profiles);
      if (tvSelectProfiles == null) {
        break missingId;
      }

      id = R.id.tv_sticky_result_title;
      AppCompatTextView tvStickyResultTitle = ViewFinder.findChildViewById(rootView, R.id.tv_sticky_result_title);
      if (tvStickyResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_action;
      AppCompatTextView tvSupplementaryAction = ViewFinder.findChildViewById(rootView, R.id.tv_supplementary_action);
      if (tvSupplementaryAction == null) {
        break missingId;
      }

      id = R.id.tv_supplementary_guide;
      AppCompatTextView tvSupplementaryGuide = ViewFinder.findChildViewById(rootView, R.id.tv_supplementary_guide);
      if (tvSupplementaryGuide == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_anonymous_status;
      RoundTextView tvToolbarAnonymousStatus = ViewFinder.findChildViewById(rootView, R.id.tv_toolbar_anonymous_status);
      if (tvToolbarAnonymousStatus == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_subtitle;
      AppCompatTextView tvToolbarSubtitle = ViewFinder.findChildViewById(rootView, R.id.tv_toolbar_subtitle);
      if (tvToolbarSubtitle == null) {
        break missingId;
      }

      // The last required lookup. Once it passes, the return below always runs and the throw after
      // the block is not reached on this call.
      id = R.id.tv_toolbar_title;
      RoundTextView tvToolbarTitle = ViewFinder.findChildViewById(rootView, R.id.tv_toolbar_title);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the runs of AppCompatImageView, AppCompatTextView and RoundTextView, so a
      // swap would still compile but wire the wrong view to a field.
      return new ActivityConsultNewBinding((ConstraintLayout) rootView, anonymousModeContainer,
          barrier, barrier1, bottomActionFallbackAnchor, btDrawFirst, btPhotoReading,
          btSelectProfiles, btSend, consultHeaderContainer, dialogueTimerContainer, etQuestion,
          inputContainer, ivAnonymousMode, ivBack, ivChangeProfile, ivDialogueTime, ivDrawFirst,
          ivImageHead1, ivImageHead2, ivPhotoReading, ivRecord, ivSelectProfiles,
          ivStickyResultArrow, ivStickyResultType, ivSupplementaryGuideBackground, loadingView,
          lottieToolbarBorderView, lottieToolbarView, lottieTryMeView, lottieView, mismatchContainer,
          binding_readOnlyHistoryErrorContainer, readyControlTopBarrier, recyclerView, rootView1,
          selectProfilesGroup, stickyResultCard, supplementaryGuideBubble, tarotGroup,
          toolbarContentAnchor, toolbarRightBarrier, toolbarRightFallbackAnchor, tvAiDisclaimer,
          tvAnonymousMode, tvBottomPrimary, tvDialogueRemainingTime, tvDialogueRemainingTimeUnit,
          tvDialogueStatus, tvDrawFirst, tvGreeting, tvMergeAstroVip, tvMismatchPrimary,
          tvMismatchSecondary, tvPhotoReading, tvPhotoVip, tvRenewVipHint, tvRole,
          tvSelectProfiles, tvStickyResultTitle, tvSupplementaryAction, tvSupplementaryGuide,
          tvToolbarAnonymousStatus, tvToolbarSubtitle, tvToolbarTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns that number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and of both inflate methods never
    // receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
