/*
 * Wraps the fragment_short_share layout in an object holding one final field per id'd view,
 * including a nested binding for an included layout. inflate builds the view tree and hands its
 * root to bind; bind can also be called directly on an existing root. bind looks up all 35 child
 * views by id, one after another, in the same order as the fields and constructor parameters. The
 * object is built only after every lookup succeeds; otherwise bind throws with the name of the
 * first id that was not found, so no partly filled instance ever exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentShortShareBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout there; it is not looked up by id, so it has no
   * entry in the lookup chain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper; being a View subclass, it is found by id like any other child and
   * is required just as strictly.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout cameraPhotoView;

  /**
   * The included layout's root is not kept as a View; only the binding built from it is stored.
   */
  @NonNull
  public final TopCaldelioInfoBinding cardViewGroupLayout;

  /**
   * Group and the two Guideline fields are ConstraintLayout helpers as well; bind treats their
   * absence exactly like a missing visible view.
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
  public final AppCompatImageView imageShort;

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
   * Typed only as View, so bind applies no cast to it and any view class under that id is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoundConstraintLayout relativeLayout;

  /**
   * A Space is also a required lookup, so removing it from the layout makes bind throw.
   */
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

  @NonNull
  public final RoundedImageView tvTarotPhoto;

  /**
   * Parameters are positional and many share a type, such as the eleven AppCompatImageView ones; a
   * reordering that bind's call does not match still compiles but puts views in the wrong fields.
   */
  private FragmentShortShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout cameraPhotoView, @NonNull TopCaldelioInfoBinding cardViewGroupLayout,
      @NonNull Group group, @NonNull Group groupFourCard, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull RoundConstraintLayout headView,
      @NonNull AppCompatImageView imageShort, @NonNull AppCompatImageView ivAppLauncher,
      @NonNull RoundedImageView ivCard1, @NonNull RoundedImageView ivCard2,
      @NonNull RoundedImageView ivCard3, @NonNull RoundedImageView ivCard4,
      @NonNull AppCompatImageView ivCardBg, @NonNull AppCompatImageView ivCardBg1,
      @NonNull AppCompatImageView ivCardSetUp1, @NonNull AppCompatImageView ivCardSetUp2,
      @NonNull AppCompatImageView ivCardSetUp3, @NonNull AppCompatImageView ivCardSetUp4,
      @NonNull AppCompatImageView ivLogo, @NonNull View line,
      @NonNull NestedScrollView nestedScrollView, @NonNull RoundConstraintLayout relativeLayout,
      @NonNull Space spacer, @NonNull AppCompatTextView tvAppDes,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvCardName1,
      @NonNull AppCompatTextView tvCardName2, @NonNull AppCompatTextView tvCardName3,
      @NonNull AppCompatTextView tvCardName4, @NonNull RoundTextView tvDialogueText,
      @NonNull AppCompatTextView tvProblem, @NonNull AppCompatTextView tvProblemTitle,
      @NonNull RoundedImageView tvTarotPhoto) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraPhotoView = cameraPhotoView;
    this.cardViewGroupLayout = cardViewGroupLayout;
    this.group = group;
    this.groupFourCard = groupFourCard;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.headView = headView;
    this.imageShort = imageShort;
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
    this.nestedScrollView = nestedScrollView;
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
   * Returns the view bind received, cast to ConstraintLayout, so it is the same object a caller
   * passed to bind or that inflate created.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout params written on the root in the XML are not applied by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, with attaching done after; when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_short_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortShareBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id.
    int id;
    // Every check below breaks out of this labelled block on a null lookup, which skips the final
    // return and reaches the throw; the return runs only after the last lookup succeeds.
    missingId: {
      id = R.id.barrier;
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
      // Typed as View because it is immediately wrapped in its own binding instead of being
      // stored.
      View cardViewGroupLayout = ViewFinder.findChildViewById(rootView, id);
      if (cardViewGroupLayout == null) {
        break missingId;
      }
      // Views missing inside the included layout fail in TopCaldelioInfoBinding.bind, which
      // reports that layout's id, not one from this layout.
      TopCaldelioInfoBinding binding_cardViewGroupLayout = TopCaldelioInfoBinding.bind(cardViewGroupLayout);

      // After the nested bind, id is set again for each lookup, so a later miss still reports an
      // id from this layout.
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

      // The left and right guidelines are separate ids, each with its own required lookup.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.head_view;
      RoundConstraintLayout headView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image_short;
      AppCompatImageView imageShort = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (imageShort == null) {
        break missingId;
      }

      id = R.id.iv_app_launcher;
      AppCompatImageView ivAppLauncher = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAppLauncher == null) {
        break missingId;
      }

      // The four card images, card backgrounds, set-up images and card names are each looked up in
      // ascending number, so if card 2 and card 3 are both missing, iv_card_2 is the one reported.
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

      // No cast here, since the field's declared type is plain View.
      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This lookup is cast to RoundConstraintLayout, so a view of another class under this id
      // throws ClassCastException rather than the named error.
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

      id = R.id.tv_card_name_1;
      AppCompatTextView tvCardName1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName1 == null) {
        break missingId;
      }

      id = R.id.tv_card_name_2;
      AppCompatTextView tvCardName2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName2 == null) {
        break missingId;
      }

      id = R.id.tv_card_name_3;
      AppCompatTextView tvCardName3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCardName3 == null) {
        break missingId;
      }

      id = R.id.tv_card_name_4;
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

      // tvTarotPhoto is cast to RoundedImageView, not a text view; a text view placed under this
      // id would fail at this cast.
      id = R.id.tv_tarot_photo;
      RoundedImageView tvTarotPhoto = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvTarotPhoto == null) {
        break missingId;
      }

      // Reached only when none of the 35 lookups returned null; arguments follow the constructor's
      // parameter order exactly.
      return new FragmentShortShareBinding((ConstraintLayout) rootView, barrier, cameraPhotoView,
          binding_cardViewGroupLayout, group, groupFourCard, guidelineLeft, guidelineRight,
          headView, imageShort, ivAppLauncher, ivCard1, ivCard2, ivCard3, ivCard4, ivCardBg,
          ivCardBg1, ivCardSetUp1, ivCardSetUp2, ivCardSetUp3, ivCardSetUp4, ivLogo, line,
          nestedScrollView, relativeLayout, spacer, tvAppDes, tvAppName, tvCardName1, tvCardName2,
          tvCardName3, tvCardName4, tvDialogueText, tvProblem, tvProblemTitle, tvTarotPhoto);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
