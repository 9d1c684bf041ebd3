/*
 * Binds the fragment_explore layout to typed view references. Either inflate overload loads the
 * layout and ends in bind, or a caller passes bind a view it already inflated from this layout.
 * bind looks up each required child by ID in a fixed order and stops at the first one that is
 * absent, reporting its resource name in a NullPointerException. When every lookup succeeds, the
 * private constructor stores the results in final fields, and the root is exposed only through
 * getRoot, so a returned binding never holds a null child view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.ArcRecyclerView;
import com.evnozo.yuejian.utils.CursorView;

import views.ViewFinder;

/**
 * Instances come only from bind, and every field is final, so a binding's references never change
 * after construction; the views they point to stay mutable and belong to whatever hierarchy holds
 * the root.
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which satisfies ViewBinding and returns the same view
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btButtonText;

  @NonNull
  public final RoundConstraintLayout btCameraPhotoView;

  @NonNull
  public final RoundConstraintLayout btInputView;

  @NonNull
  public final AppCompatImageView btLeftArrow;

  @NonNull
  public final AppCompatImageView btRightArrow;

  @NonNull
  public final RoundConstraintLayout btSelectCaldelio;

  @NonNull
  public final CursorView cursorView;

  @NonNull
  public final RoundFrameLayout flUnlock;

  /**
   * A ConstraintLayout Group sets its own visibility on every view it references when laid out, so
   * changing a member's visibility directly can be overridden by the group.
   */
  @NonNull
  public final Group groupHeal;

  /**
   * A Guideline only provides a position for other views' constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundConstraintLayout healContainer;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivJoin;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final ArcRecyclerView mArcRecyclerView;

  @NonNull
  public final RoundedImageView myAvatar;

  @NonNull
  public final RoundLinearLayout noUnlockView;

  @NonNull
  public final RoundedImageView otherAvatar;

  /**
   * Like groupHeal, this Group pushes its visibility onto the views it references in the layout.
   */
  @NonNull
  public final Group otherGroup;

  @NonNull
  public final FrameLayout selectView;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView tvCameraText;

  @NonNull
  public final AppCompatTextView tvCameraText1;

  @NonNull
  public final AppCompatTextView tvHeadTitle;

  @NonNull
  public final AppCompatTextView tvHealDes;

  @NonNull
  public final AppCompatTextView tvHealTitle;

  @NonNull
  public final AppCompatTextView tvHealTitleDes;

  @NonNull
  public final AppCompatTextView tvHitText;

  @NonNull
  public final RoundTextView tvStartHeal;

  @NonNull
  public final RoundTextView tvTag1;

  @NonNull
  public final RoundTextView tvTag2;

  @NonNull
  public final RoundTextView tvTag3;

  @NonNull
  public final AppCompatTextView tvTargetName;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private so that bind, which checks each lookup, is the only way to build an instance; the
   * parameter order must match the argument order of the call in bind, because many parameters
   * share a type and a swap would still compile.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btButtonText,
      @NonNull RoundConstraintLayout btCameraPhotoView,
      @NonNull RoundConstraintLayout btInputView,
      @NonNull AppCompatImageView btLeftArrow,
      @NonNull AppCompatImageView btRightArrow,
      @NonNull RoundConstraintLayout btSelectCaldelio,
      @NonNull CursorView cursorView,
      @NonNull RoundFrameLayout flUnlock,
      @NonNull Group groupHeal,
      @NonNull Guideline guideline,
      @NonNull RoundConstraintLayout healContainer,
      @NonNull AppCompatImageView ivCamera,
      @NonNull AppCompatImageView ivJoin,
      @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivToggle,
      @NonNull ArcRecyclerView mArcRecyclerView,
      @NonNull RoundedImageView myAvatar,
      @NonNull RoundLinearLayout noUnlockView,
      @NonNull RoundedImageView otherAvatar,
      @NonNull Group otherGroup,
      @NonNull FrameLayout selectView,
      @NonNull Space spacer,
      @NonNull AppCompatTextView tvCameraText,
      @NonNull AppCompatTextView tvCameraText1,
      @NonNull AppCompatTextView tvHeadTitle,
      @NonNull AppCompatTextView tvHealDes,
      @NonNull AppCompatTextView tvHealTitle,
      @NonNull AppCompatTextView tvHealTitleDes,
      @NonNull AppCompatTextView tvHitText,
      @NonNull RoundTextView tvStartHeal,
      @NonNull RoundTextView tvTag1,
      @NonNull RoundTextView tvTag2,
      @NonNull RoundTextView tvTag3,
      @NonNull AppCompatTextView tvTargetName,
      @NonNull AppCompatTextView tvText,
      @NonNull AppCompatTextView tvToolbarTitle,
      @NonNull ViewPager2 viewPage) {
    // Stores each reference as given, with no lookups or checks of its own.
    this.rootView = rootView;
    this.btButtonText = btButtonText;
    this.btCameraPhotoView = btCameraPhotoView;
    this.btInputView = btInputView;
    this.btLeftArrow = btLeftArrow;
    this.btRightArrow = btRightArrow;
    this.btSelectCaldelio = btSelectCaldelio;
    this.cursorView = cursorView;
    this.flUnlock = flUnlock;
    this.groupHeal = groupHeal;
    this.guideline = guideline;
    this.healContainer = healContainer;
    this.ivCamera = ivCamera;
    this.ivJoin = ivJoin;
    this.ivPlaceholder = ivPlaceholder;
    this.ivRecord = ivRecord;
    this.ivToggle = ivToggle;
    this.mArcRecyclerView = mArcRecyclerView;
    this.myAvatar = myAvatar;
    this.noUnlockView = noUnlockView;
    this.otherAvatar = otherAvatar;
    this.otherGroup = otherGroup;
    this.selectView = selectView;
    this.spacer = spacer;
    this.tvCameraText = tvCameraText;
    this.tvCameraText1 = tvCameraText1;
    this.tvHeadTitle = tvHeadTitle;
    this.tvHealDes = tvHealDes;
    this.tvHealTitle = tvHealTitle;
    this.tvHealTitleDes = tvHealTitleDes;
    this.tvHitText = tvHitText;
    this.tvStartHeal = tvStartHeal;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTargetName = tvTargetName;
    this.tvText = tvText;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPage = viewPage;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use the layout's API without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout_ attributes on the root element, and
   * the caller must add getRoot() to a hierarchy itself, for example by returning it from a
   * fragment's onCreateView.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With a non-null parent, LayoutInflater still uses
    // it to build the root's LayoutParams, and the call returns the inflated root rather than the
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // Attaching is done by hand after inflating, so the root is added to the parent before bind
    // runs; if a lookup in bind then fails, the root stays attached when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from fragment_explore whose root is a ConstraintLayout. An absent ID
   * raises NullPointerException, a child of the wrong class raises ClassCastException at its cast,
   * and a root of the wrong class raises ClassCastException at construction.
   */
  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block. Each failed lookup breaks out of it to the error code after it, and the
    // only other way out is the return at its end, so reaching the code after the block means
    // exactly one lookup, the latest, came back null.
    missingId: {
      // id is set before each lookup and not again until the next one, so after a break it still
      // holds the ID that failed.
      id = R.id.btButtonText;
      // The cast is checked by the runtime: a view found under this ID that is not an
      // AppCompatTextView throws ClassCastException here, before the null check.
      AppCompatTextView btButtonText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btButtonText == null) {
        break missingId;
      }

      id = R.id.btCameraPhotoView;
      // The lookup order follows the field order, so if two IDs are missing only the earlier one,
      // here btButtonText before btCameraPhotoView, is reported.
      RoundConstraintLayout btCameraPhotoView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btCameraPhotoView == null) {
        break missingId;
      }

      id = R.id.btInputView;
      RoundConstraintLayout btInputView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btInputView == null) {
        break missingId;
      }

      id = R.id.btLeftArrow;
      AppCompatImageView btLeftArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (btLeftArrow == null) {
        break missingId;
      }

      id = R.id.btRightArrow;
      AppCompatImageView btRightArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (btRightArrow == null) {
        break missingId;
      }

      id = R.id.btSelectCaldelio;
      RoundConstraintLayout btSelectCaldelio = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (btSelectCaldelio == null) {
        break missingId;
      }

      id = R.id.cursorView;
      // CursorView and the other custom classes are cast the same way, so the layout must declare
      // this ID with that class or a subclass.
      CursorView cursorView = (CursorView) ViewFinder.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      RoundFrameLayout flUnlock = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.groupHeal;
      // Group is a View subclass, so it is found and checked like any visible child.
      Group groupHeal = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupHeal == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline is found the same way even though it draws nothing, so removing it from the
      // layout breaks bind like any other required view.
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.healContainer;
      RoundConstraintLayout healContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (healContainer == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      AppCompatImageView ivJoin = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      AppCompatImageView ivRecord = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      AppCompatImageView ivToggle = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.mArcRecyclerView;
      // ArcRecyclerView is a project class; the lookup only requires that the view under this ID
      // is an instance of it.
      ArcRecyclerView mArcRecyclerView = (ArcRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (mArcRecyclerView == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      RoundedImageView myAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.noUnlockView;
      RoundLinearLayout noUnlockView = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (noUnlockView == null) {
        break missingId;
      }

      id = R.id.otherAvatar;
      RoundedImageView otherAvatar = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.otherGroup;
      Group otherGroup = (Group) ViewFinder.findChildViewById(rootView, id);
      if (otherGroup == null) {
        break missingId;
      }

      id = R.id.selectView;
      FrameLayout selectView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.spacer;
      // A Space is still a required ID here; deleting it from the layout makes every bind fail.
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCameraText;
      AppCompatTextView tvCameraText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCameraText == null) {
        break missingId;
      }

      id = R.id.tvCameraText1;
      AppCompatTextView tvCameraText1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCameraText1 == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      AppCompatTextView tvHeadTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tvHealDes;
      AppCompatTextView tvHealDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHealDes == null) {
        break missingId;
      }

      id = R.id.tvHealTitle;
      AppCompatTextView tvHealTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHealTitle == null) {
        break missingId;
      }

      id = R.id.tvHealTitleDes;
      AppCompatTextView tvHealTitleDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHealTitleDes == null) {
        break missingId;
      }

      id = R.id.tvHitText;
      AppCompatTextView tvHitText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvHitText == null) {
        break missingId;
      }

      id = R.id.tvStartHeal;
      RoundTextView tvStartHeal = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStartHeal == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      RoundTextView tvTag1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTag2;
      RoundTextView tvTag2 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tvTag3;
      RoundTextView tvTag3 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tvTargetName;
      AppCompatTextView tvTargetName = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // The last lookup; a binding is built only after this one and all the earlier ones have
      // returned non-null.
      ViewPager2 viewPage = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups, so a root of the wrong class is
      // reported as ClassCastException only when every child ID exists.
      return new FragmentExploreBinding((ConstraintLayout) rootView, btButtonText,
          btCameraPhotoView, btInputView, btLeftArrow, btRightArrow, btSelectCaldelio, cursorView,
          flUnlock, groupHeal, guideline, healContainer, ivCamera, ivJoin, ivPlaceholder, ivRecord,
          ivToggle, mArcRecyclerView, myAvatar, noUnlockView, otherAvatar, otherGroup, selectView,
          spacer, tvCameraText, tvCameraText1, tvHeadTitle, tvHealDes, tvHealTitle, tvHealTitleDes,
          tvHitText, tvStartHeal, tvTag1, tvTag2, tvTag3, tvTargetName, tvText, tvToolbarTitle,
          viewPage);
    }
    // Resolves the failed ID to its full name in package:type/entry form. For example, if
    // btButtonText is found but btCameraPhotoView is not, id still holds R.id.btCameraPhotoView
    // and the name ends in id/btCameraPhotoView. getResourceName throws
    // Resources.NotFoundException if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended, so the log names the view
    // that is absent from the inflated layout rather than only its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
