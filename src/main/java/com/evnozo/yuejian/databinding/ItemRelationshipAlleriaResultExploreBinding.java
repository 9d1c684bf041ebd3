/*
 * Binds R.layout.item_relationship_alleria_result_explore, giving typed access to fourteen
 * required children under a RoundConstraintLayout root. inflate creates the tree and delegates to
 * bind. bind resolves the ids one after another and stops at the first that is absent. If all are
 * present, bind passes all fourteen views to the private constructor in a single call, so a partly
 * filled binding never exists. Six children share the root's RoundConstraintLayout type and five
 * share RoundTextView, so many fields can be mixed up by type alone.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * 解锁更多内容
 */
public final class ItemRelationshipAlleriaResultExploreBinding implements ViewBinding {
  /**
   * This is the root of R.layout.item_relationship_alleria_result_explore. getRoot returns it
   * with its concrete type, so callers need no cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as RoundConstraintLayout rather than a button class, so only View and ViewGroup methods
   * are available on it without a cast.
   */
  @NonNull
  public final RoundConstraintLayout btUnlockReport;

  @NonNull
  public final AppCompatImageView ivReportPicture;

  /**
   * The five lock*Container fields and the five tvLock* text fields are resolved as separate ids.
   * bind checks only that each lookup returns non-null, not how these views are nested in one
   * another.
   */
  @NonNull
  public final RoundConstraintLayout lockBetterContainer;

  @NonNull
  public final RoundConstraintLayout lockExpectationContainer;

  @NonNull
  public final RoundConstraintLayout lockMisunderstandingContainer;

  @NonNull
  public final RoundConstraintLayout lockRelationshipBaseContainer;

  @NonNull
  public final RoundConstraintLayout lockSensitivityContainer;

  @NonNull
  public final AppCompatTextView tvExploreSubtitle;

  @NonNull
  public final RoundTextView tvExploreTitle;

  @NonNull
  public final RoundTextView tvLockBetter;

  @NonNull
  public final RoundTextView tvLockExpectation;

  @NonNull
  public final RoundTextView tvLockMisunderstanding;

  @NonNull
  public final RoundTextView tvLockRelationshipBase;

  @NonNull
  public final RoundTextView tvLockSensitivity;

  /**
   * The call in bind must list the arguments in exactly this order. Because six parameters share
   * RoundConstraintLayout and five share RoundTextView, two same-typed arguments in swapped
   * positions would still compile and would silently bind the wrong views.
   */
  private ItemRelationshipAlleriaResultExploreBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout btUnlockReport, @NonNull AppCompatImageView ivReportPicture,
      @NonNull RoundConstraintLayout lockBetterContainer,
      @NonNull RoundConstraintLayout lockExpectationContainer,
      @NonNull RoundConstraintLayout lockMisunderstandingContainer,
      @NonNull RoundConstraintLayout lockRelationshipBaseContainer,
      @NonNull RoundConstraintLayout lockSensitivityContainer,
      @NonNull AppCompatTextView tvExploreSubtitle, @NonNull RoundTextView tvExploreTitle,
      @NonNull RoundTextView tvLockBetter, @NonNull RoundTextView tvLockExpectation,
      @NonNull RoundTextView tvLockMisunderstanding, @NonNull RoundTextView tvLockRelationshipBase,
      @NonNull RoundTextView tvLockSensitivity) {
    this.rootView = rootView;
    this.btUnlockReport = btUnlockReport;
    this.ivReportPicture = ivReportPicture;
    this.lockBetterContainer = lockBetterContainer;
    this.lockExpectationContainer = lockExpectationContainer;
    this.lockMisunderstandingContainer = lockMisunderstandingContainer;
    this.lockRelationshipBaseContainer = lockRelationshipBaseContainer;
    this.lockSensitivityContainer = lockSensitivityContainer;
    this.tvExploreSubtitle = tvExploreSubtitle;
    this.tvExploreTitle = tvExploreTitle;
    this.tvLockBetter = tvLockBetter;
    this.tvLockExpectation = tvLockExpectation;
    this.tvLockMisunderstanding = tvLockMisunderstanding;
    this.tvLockRelationshipBase = tvLockRelationshipBase;
    this.tvLockSensitivity = tvLockSensitivity;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaResultExploreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params. The three-argument form
    // is the one to use when the view is meant for a specific ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultExploreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the item itself, which bind needs.
    // Attachment happens below instead, and that path requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationship_alleria_result_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultExploreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in alphabetical order of id name, and this order decides which id is
    // reported when several are missing. For example, if lock_expectation_container and
    // tv_lock_sensitivity are both absent, the exception names lock_expectation_container, and
    // tv_lock_sensitivity is never looked up.
    missingId: {
      id = R.id.bt_unlock_report;
      RoundConstraintLayout btUnlockReport = ViewFinder.findChildView(rootView, id);
      if (btUnlockReport == null) {
        break missingId;
      }

      id = R.id.iv_report_picture;
      AppCompatImageView ivReportPicture = ViewFinder.findChildView(rootView, id);
      if (ivReportPicture == null) {
        break missingId;
      }

      id = R.id.lock_better_container;
      RoundConstraintLayout lockBetterContainer = ViewFinder.findChildView(rootView, id);
      if (lockBetterContainer == null) {
        break missingId;
      }

      id = R.id.lock_expectation_container;
      RoundConstraintLayout lockExpectationContainer = ViewFinder.findChildView(rootView, id);
      if (lockExpectationContainer == null) {
        break missingId;
      }

      id = R.id.lock_misunderstanding_container;
      RoundConstraintLayout lockMisunderstandingContainer = ViewFinder.findChildView(rootView, id);
      if (lockMisunderstandingContainer == null) {
        break missingId;
      }

      id = R.id.lock_relationship_base_container;
      RoundConstraintLayout lockRelationshipBaseContainer = ViewFinder.findChildView(rootView, id);
      if (lockRelationshipBaseContainer == null) {
        break missingId;
      }

      id = R.id.lock_sensitivity_container;
      RoundConstraintLayout lockSensitivityContainer = ViewFinder.findChildView(rootView, id);
      if (lockSensitivityContainer == null) {
        break missingId;
      }

      id = R.id.tv_explore_subtitle;
      AppCompatTextView tvExploreSubtitle = ViewFinder.findChildView(rootView, id);
      if (tvExploreSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_explore_title;
      RoundTextView tvExploreTitle = ViewFinder.findChildView(rootView, id);
      if (tvExploreTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_better;
      RoundTextView tvLockBetter = ViewFinder.findChildView(rootView, id);
      if (tvLockBetter == null) {
        break missingId;
      }

      id = R.id.tv_lock_expectation;
      RoundTextView tvLockExpectation = ViewFinder.findChildView(rootView, id);
      if (tvLockExpectation == null) {
        break missingId;
      }

      id = R.id.tv_lock_misunderstanding;
      RoundTextView tvLockMisunderstanding = ViewFinder.findChildView(rootView, id);
      if (tvLockMisunderstanding == null) {
        break missingId;
      }

      id = R.id.tv_lock_relationship_base;
      RoundTextView tvLockRelationshipBase = ViewFinder.findChildView(rootView, id);
      if (tvLockRelationshipBase == null) {
        break missingId;
      }

      id = R.id.tv_lock_sensitivity;
      RoundTextView tvLockSensitivity = ViewFinder.findChildView(rootView, id);
      if (tvLockSensitivity == null) {
        break missingId;
      }

      // The constructor runs only after all fourteen lookups succeed. The root cast fails with a
      // ClassCastException if the layout's top-level element is not a RoundConstraintLayout.
      return new ItemRelationshipAlleriaResultExploreBinding((RoundConstraintLayout) rootView,
          btUnlockReport, ivReportPicture, lockBetterContainer, lockExpectationContainer,
          lockMisunderstandingContainer, lockRelationshipBaseContainer, lockSensitivityContainer,
          tvExploreSubtitle, tvExploreTitle, tvLockBetter, tvLockExpectation, tvLockMisunderstanding,
          tvLockRelationshipBase, tvLockSensitivity);
    }
    // getResourceName turns the numeric id into the "package:id/name" form, so the message shows
    // the readable id name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
