/*
 * Gives typed references to the views of the fragment_long_share layout, either by inflating it or
 * by attaching to a root that is already inflated. Both inflate overloads end in bind. bind looks
 * up each required child by id under the root, casts it to its expected widget type, and wraps the
 * included card_view_group_layout in its own TopCaldelioInfoBinding. bind calls the private
 * constructor only when every lookup succeeds, and the constructor stores the references in final
 * fields. Otherwise bind throws with the resource name of the first missing id. The resulting
 * object keeps no other state and does no further work.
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
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentLongShareBinding implements ViewBinding {
  /**
   * The same ConstraintLayout that bind received, returned by getRoot; every other view field is
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout cameraPhotoView;

  /**
   * A nested binding, not a view; its own fields reach into the included layout found under
   * card_view_group_layout.
   */
  @NonNull
  public final TopCaldelioInfoBinding cardViewGroupLayout;

  /**
   * Group and Guideline are ConstraintLayout helpers, yet bind still requires them, so a layout
   * lacking either id fails like one lacking a visible widget.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupFourCard;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final RoundConstraintLayout headView;

  @NonNull
  public final AppCompatImageView imageLong;

  @NonNull
  public final AppCompatImageView ivAppLauncher;

  @NonNull
  public final RoundedImageView ivCard1;

  @NonNull
  public final RoundedImageView ivCard2;

  @NonNull
  public final RoundedImageView ivCard3;

  @NonNull
  public final RoundedImageView ivCard4;

  @NonNull
  public final AppCompatImageView ivCardBg;

  @NonNull
  public final AppCompatImageView ivCardBg1;

  @NonNull
  public final AppCompatImageView ivCardSetUp1;

  @NonNull
  public final AppCompatImageView ivCardSetUp2;

  @NonNull
  public final AppCompatImageView ivCardSetUp3;

  @NonNull
  public final AppCompatImageView ivCardSetUp4;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as plain View because bind does this lookup without a cast, so any widget class with
   * that id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundConstraintLayout relativeLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvAppDes;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCardName1;

  @NonNull
  public final AppCompatTextView tvCardName2;

  @NonNull
  public final AppCompatTextView tvCardName3;

  @NonNull
  public final AppCompatTextView tvCardName4;

  @NonNull
  public final RoundTextView tvDialogueText;

  @NonNull
  public final AppCompatTextView tvProblem;

  @NonNull
  public final AppCompatTextView tvProblemTitle;

  /**
   * Typed as RoundedImageView, matching the cast bind applies to tv_tarot_photo.
   */
  @NonNull
  public final RoundedImageView tvTarotPhoto;

  private FragmentLongShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout cameraPhotoView, @NonNull TopCaldelioInfoBinding cardViewGroupLayout,
      @NonNull Group group, @NonNull Group groupFourCard, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull RoundConstraintLayout headView,
      @NonNull AppCompatImageView imageLong, @NonNull AppCompatImageView ivAppLauncher,
      @NonNull RoundedImageView ivCard1, @NonNull RoundedImageView ivCard2,
      @NonNull RoundedImageView ivCard3, @NonNull RoundedImageView ivCard4,
      @NonNull AppCompatImageView ivCardBg, @NonNull AppCompatImageView ivCardBg1,
      @NonNull AppCompatImageView ivCardSetUp1, @NonNull AppCompatImageView ivCardSetUp2,
      @NonNull AppCompatImageView ivCardSetUp3, @NonNull AppCompatImageView ivCardSetUp4,
      @NonNull AppCompatImageView ivLogo, @NonNull View line,
      @NonNull RoundConstraintLayout relativeLayout, @NonNull Space spacer,
      @NonNull AppCompatTextView tvAppDes, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvCardName1, @NonNull AppCompatTextView tvCardName2,
      @NonNull AppCompatTextView tvCardName3, @NonNull AppCompatTextView tvCardName4,
      @NonNull RoundTextView tvDialogueText, @NonNull AppCompatTextView tvProblem,
      @NonNull AppCompatTextView tvProblemTitle, @NonNull RoundedImageView tvTarotPhoto) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraPhotoView = cameraPhotoView;
    this.cardViewGroupLayout = cardViewGroupLayout;
    this.group = group;
    this.groupFourCard = groupFourCard;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.headView = headView;
    this.imageLong = imageLong;
    this.ivAppLauncher = ivAppLauncher;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivCard4 = ivCard4;
    this.ivCardBg = ivCardBg;
    this.ivCardBg1 = ivCardBg1;
    this.ivCardSetUp1 = ivCardSetUp1;
    this.ivCardSetUp2 = ivCardSetUp2;
    this.ivCardSetUp3 = ivCardSetUp3;
    this.ivCardSetUp4 = ivCardSetUp4;
    this.ivLogo = ivLogo;
    this.line = line;
    this.relativeLayout = relativeLayout;
    this.spacer = spacer;
    this.tvAppDes = tvAppDes;
    this.tvAppName = tvAppName;
    this.tvCardName1 = tvCardName1;
    this.tvCardName2 = tvCardName2;
    this.tvCardName3 = tvCardName3;
    this.tvCardName4 = tvCardName4;
    this.tvDialogueText = tvDialogueText;
    this.tvProblem = tvProblem;
    this.tvProblemTitle = tvProblemTitle;
    this.tvTarotPhoto = tvTarotPhoto;
  }

  /**
   * Returns the root given to bind rather than doing a fresh lookup, so it is the same view
   * whether it came from inflate or from an existing hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * for the caller to add.
   */
  @NonNull
  public static FragmentLongShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // while attachment waits for the next step. The returned view is then always the layout's own
    // ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.fragment_long_share, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with a null parent this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null result ends the block, so when several views are missing only the earliest
   * lookup below is reported. A child whose id exists but whose class differs from its cast fails
   * with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public static FragmentLongShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips construction and jumps to the error path after it,
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.barrier;
      // A cast passes null through unchanged, so the check after it detects an absent view, not a
      // wrong type.
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.camera_photo_view;
      FrameLayout cameraPhotoView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (cameraPhotoView == null) {
        break missingId;
      }

      id = R.id.card_view_group_layout;
      // Kept as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding built from it.
      View cardViewGroupLayout = ViewFinder.findChildViewById(rootView, id);
      if (cardViewGroupLayout == null) {
        break missingId;
      }
      // Built only after the null check, so the nested binding is never made for an absent view;
      // anything it throws leaves this bind unchanged, since nothing here catches it.
      TopCaldelioInfoBinding binding_cardViewGroupLayout = TopCaldelioInfoBinding.bind(cardViewGroupLayout);

      id = R.id.group;
      Group group = (Group) ViewFinder.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_four_card;
      Group groupFourCard = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupFourCard == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.head_view;
      RoundConstraintLayout headView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image_long;
      AppCompatImageView imageLong = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageLong == null) {
        break missingId;
      }

      id = R.id.iv_app_launcher;
      AppCompatImageView ivAppLauncher = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAppLauncher == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      RoundedImageView ivCard1 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundedImageView ivCard2 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundedImageView ivCard3 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_card_4;
      RoundedImageView ivCard4 = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCard4 == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      AppCompatImageView ivCardBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_card_bg1;
      AppCompatImageView ivCardBg1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardBg1 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_1;
      AppCompatImageView ivCardSetUp1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp1 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_2;
      AppCompatImageView ivCardSetUp2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp2 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_3;
      AppCompatImageView ivCardSetUp3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp3 == null) {
        break missingId;
      }

      id = R.id.iv_card_set_up_4;
      AppCompatImageView ivCardSetUp4 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCardSetUp4 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast, so this lookup fails only when the id is absent.
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RoundConstraintLayout relativeLayout = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_app_des;
      AppCompatTextView tvAppDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_card_name1;
      AppCompatTextView tvCardName1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName1 == null) {
        break missingId;
      }

      id = R.id.tv_card_name2;
      AppCompatTextView tvCardName2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName2 == null) {
        break missingId;
      }

      id = R.id.tv_card_name3;
      AppCompatTextView tvCardName3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName3 == null) {
        break missingId;
      }

      id = R.id.tv_card_name4;
      AppCompatTextView tvCardName4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName4 == null) {
        break missingId;
      }

      id = R.id.tv_dialogue_text;
      RoundTextView tvDialogueText = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDialogueText == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      AppCompatTextView tvProblem = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_title;
      AppCompatTextView tvProblemTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProblemTitle == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every listed id was found.
      id = R.id.tv_tarot_photo;
      RoundedImageView tvTarotPhoto = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvTarotPhoto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a root that is itself a
      // ConstraintLayout; the other arguments follow the constructor's parameter order.
      return new FragmentLongShareBinding((ConstraintLayout) rootView, barrier, cameraPhotoView,
          binding_cardViewGroupLayout, group, groupFourCard, guidelineLeft, guidelineRight,
          headView, imageLong, ivAppLauncher, ivCard1, ivCard2, ivCard3, ivCard4, ivCardBg,
          ivCardBg1, ivCardSetUp1, ivCardSetUp2, ivCardSetUp3, ivCardSetUp4, ivLogo, line,
          relativeLayout, spacer, tvAppDes, tvAppName, tvCardName1, tvCardName2, tvCardName3,
          tvCardName4, tvDialogueText, tvProblem, tvProblemTitle, tvTarotPhoto);
    }
    // Reached only after a break, so id holds the id whose lookup returned null. For example, if
    // iv_card_1 and iv_card_2 are found but iv_card_3 is not, id is R.id.iv_card_3 and its full
    // resource name is read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see one exception type for any absent
    // required view, named by its resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
