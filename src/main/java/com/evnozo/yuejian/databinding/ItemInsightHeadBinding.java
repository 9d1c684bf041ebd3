/*
 * Binds item_insight_head, a header layout holding content, placeholder, skeleton and
 * loading-failure views alongside a list, and exposes twenty-eight of its children as typed public
 * fields. Both inflate overloads create the layout and pass its root to bind. bind looks up every
 * child in turn under rootView, casts each to its declared type, and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set only through the private constructor, so a binding refers to the views of one inflated root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemInsightHeadBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the inflated item, kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout bgConstellation;

  @NonNull
  public final AppCompatTextView btRetry;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final RoundConstraintLayout constellationConfig;

  @NonNull
  public final RoundConstraintLayout constellationDisposition;

  @NonNull
  public final AppCompatImageButton failedView;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references, so the views
   * it lists can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ipImage;

  @NonNull
  public final AppCompatImageView ivAddProfile;

  @NonNull
  public final AppCompatImageView ivArchiveManager;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * Container with id loadingFailedView, distinct from failedView, which is an image button; the
   * two are looked up separately, and bind fails if either is missing.
   */
  @NonNull
  public final ConstraintLayout loadingFailedView;

  @NonNull
  public final RoundConstraintLayout mergeAstro;

  @NonNull
  public final RoundConstraintLayout placeholderView;

  /**
   * A plain FrameLayout, unlike the rounded frames bgConstellation and topLeft, so its cast in
   * bind is to the platform class.
   */
  @NonNull
  public final FrameLayout profileSkeletonView;

  /**
   * This class sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Space only takes room in the layout and draws nothing, yet it is still required: removing it
   * from the XML makes bind throw.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final RoundFrameLayout topLeft;

  @NonNull
  public final RoundTextView tvAddProfileTip;

  @NonNull
  public final RoundTextView tvConstellationConfig;

  @NonNull
  public final RoundTextView tvConstellationDisposition;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvFailedDes;

  /**
   * An AppCompatTextView, while tvMergeAstroTitle is a RoundTextView, so the two lookups cast to
   * different classes.
   */
  @NonNull
  public final AppCompatTextView tvMergeAstro;

  @NonNull
  public final RoundTextView tvMergeAstroTitle;

  @NonNull
  public final RoundTextView tvSunMoonRise;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvTitleDes;

  /**
   * Many parameters share a type, seven RoundTextView and five AppCompatTextView among them, so
   * the compiler cannot catch a swapped argument; the call in bind must keep exactly this order.
   */
  private ItemInsightHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout bgConstellation, @NonNull AppCompatTextView btRetry,
      @NonNull RoundTextView button, @NonNull RoundConstraintLayout constellationConfig,
      @NonNull RoundConstraintLayout constellationDisposition,
      @NonNull AppCompatImageButton failedView, @NonNull Group groupContent,
      @NonNull AppCompatImageView ipImage, @NonNull AppCompatImageView ivAddProfile,
      @NonNull AppCompatImageView ivArchiveManager, @NonNull AppCompatImageView ivRightArrow,
      @NonNull ConstraintLayout loadingFailedView, @NonNull RoundConstraintLayout mergeAstro,
      @NonNull RoundConstraintLayout placeholderView, @NonNull FrameLayout profileSkeletonView,
      @NonNull RecyclerView recyclerView, @NonNull Space spacer,
      @NonNull RoundFrameLayout topLeft, @NonNull RoundTextView tvAddProfileTip,
      @NonNull RoundTextView tvConstellationConfig,
      @NonNull RoundTextView tvConstellationDisposition, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvFailedDes, @NonNull AppCompatTextView tvMergeAstro,
      @NonNull RoundTextView tvMergeAstroTitle, @NonNull RoundTextView tvSunMoonRise,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundTextView tvTitleDes) {
    this.rootView = rootView;
    this.bgConstellation = bgConstellation;
    this.btRetry = btRetry;
    this.button = button;
    this.constellationConfig = constellationConfig;
    this.constellationDisposition = constellationDisposition;
    this.failedView = failedView;
    this.groupContent = groupContent;
    this.ipImage = ipImage;
    this.ivAddProfile = ivAddProfile;
    this.ivArchiveManager = ivArchiveManager;
    this.ivRightArrow = ivRightArrow;
    this.loadingFailedView = loadingFailedView;
    this.mergeAstro = mergeAstro;
    this.placeholderView = placeholderView;
    this.profileSkeletonView = profileSkeletonView;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.topLeft = topLeft;
    this.tvAddProfileTip = tvAddProfileTip;
    this.tvConstellationConfig = tvConstellationConfig;
    this.tvConstellationDisposition = tvConstellationDisposition;
    this.tvDes = tvDes;
    this.tvFailedDes = tvFailedDes;
    this.tvMergeAstro = tvMergeAstro;
    this.tvMergeAstroTitle = tvMergeAstroTitle;
    this.tvSunMoonRise = tvSunMoonRise;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added only when
    // attachToParent is true, which then requires a non-null parent since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_insight_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The block is left by break as soon as one lookup returns null, so the remaining lookups are
    // skipped and id keeps the value of the failed one; for example, if ipImage is absent,
    // ivAddProfile and all later ids are never searched and the message names ipImage.
    missingId: {
      id = R.id.bgConstellation;
      RoundFrameLayout bgConstellation = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (bgConstellation == null) {
        break missingId;
      }

      id = R.id.btRetry;
      AppCompatTextView btRetry = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      // The id constant is R.id.button while the view is a RoundTextView, so the cast below is to
      // the rounded text class, not to a Button.
      id = R.id.button;
      RoundTextView button = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constellationConfig;
      RoundConstraintLayout constellationConfig = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constellationConfig == null) {
        break missingId;
      }

      id = R.id.constellationDisposition;
      RoundConstraintLayout constellationDisposition = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (constellationDisposition == null) {
        break missingId;
      }

      id = R.id.failedView;
      AppCompatImageButton failedView = (AppCompatImageButton) ViewFinder.findChildViewById(rootView, id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = (Group) ViewFinder.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ipImage;
      AppCompatImageView ipImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      id = R.id.ivAddProfile;
      AppCompatImageView ivAddProfile = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = R.id.ivArchiveManager;
      AppCompatImageView ivArchiveManager = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArchiveManager == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      AppCompatImageView ivRightArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.loadingFailedView;
      ConstraintLayout loadingFailedView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (loadingFailedView == null) {
        break missingId;
      }

      id = R.id.mergeAstro;
      RoundConstraintLayout mergeAstro = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (mergeAstro == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      RoundConstraintLayout placeholderView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      // Casting to FrameLayout still succeeds if the layout uses a subclass of it, but any other
      // container class fails here with ClassCastException.
      id = R.id.profileSkeletonView;
      FrameLayout profileSkeletonView = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (profileSkeletonView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.topLeft;
      RoundFrameLayout topLeft = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tvAddProfileTip;
      RoundTextView tvAddProfileTip = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAddProfileTip == null) {
        break missingId;
      }

      id = R.id.tvConstellationConfig;
      RoundTextView tvConstellationConfig = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvConstellationConfig == null) {
        break missingId;
      }

      id = R.id.tvConstellationDisposition;
      RoundTextView tvConstellationDisposition = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvConstellationDisposition == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvFailedDes;
      AppCompatTextView tvFailedDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvFailedDes == null) {
        break missingId;
      }

      id = R.id.tvMergeAstro;
      AppCompatTextView tvMergeAstro = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMergeAstro == null) {
        break missingId;
      }

      id = R.id.tvMergeAstroTitle;
      RoundTextView tvMergeAstroTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMergeAstroTitle == null) {
        break missingId;
      }

      id = R.id.tvSunMoonRise;
      RoundTextView tvSunMoonRise = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSunMoonRise == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      RoundTextView tvTitleDes = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The root is cast only after all twenty-eight lookups succeed, so a wrong top-level type
      // shows up as ClassCastException here, not as a missing-view error.
      return new ItemInsightHeadBinding((ConstraintLayout) rootView, bgConstellation, btRetry,
          button, constellationConfig, constellationDisposition, failedView, groupContent, ipImage,
          ivAddProfile, ivArchiveManager, ivRightArrow, loadingFailedView, mergeAstro,
          placeholderView, profileSkeletonView, recyclerView, spacer, topLeft, tvAddProfileTip,
          tvConstellationConfig, tvConstellationDisposition, tvDes, tvFailedDes, tvMergeAstro,
          tvMergeAstroTitle, tvSunMoonRise, tvTitle, tvTitleDes);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
