/*
 * Gives typed access to the views of the memory-rules consult screen, built from
 * R.layout.activity_consult_memory_rules. inflate produces a detached layout root, adds it to a
 * parent only on request, and passes it to bind. bind resolves eight child views by id, in a fixed
 * order, and hands them with the root to a private constructor. The first missing id aborts
 * binding with a NullPointerException naming that id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Only bind creates instances, so every field below is guaranteed non-null.
 */
public final class ActivityConsultMemoryRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btKnow;

  @NonNull
  public final RoundTextView btMemoryRulesPrimary;

  @NonNull
  public final RoundTextView btMemoryRulesSecondary;

  @NonNull
  public final AppCompatImageView ivMemoryRulesBack;

  /**
   * A ConstraintLayout found by id inside the tree. This is a separate view from the root, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout memoryRulesCard;

  /**
   * Holds the container itself. Any children added to it at run time are not tracked by this
   * binding.
   */
  @NonNull
  public final LinearLayoutCompat memoryRulesCards;

  @NonNull
  public final NestedScrollView memoryRulesScrollView;

  @NonNull
  public final RoundTextView tvMemoryRulesTitle;

  /**
   * Copies the eight resolved views and the root into final fields, with no further checks.
   */
  private ActivityConsultMemoryRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btKnow, @NonNull RoundTextView btMemoryRulesPrimary,
      @NonNull RoundTextView btMemoryRulesSecondary, @NonNull AppCompatImageView ivMemoryRulesBack,
      @NonNull ConstraintLayout memoryRulesCard, @NonNull LinearLayoutCompat memoryRulesCards,
      @NonNull NestedScrollView memoryRulesScrollView, @NonNull RoundTextView tvMemoryRulesTitle) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.btMemoryRulesPrimary = btMemoryRulesPrimary;
    this.btMemoryRulesSecondary = btMemoryRulesSecondary;
    this.ivMemoryRulesBack = ivMemoryRulesBack;
    this.memoryRulesCard = memoryRulesCard;
    this.memoryRulesCards = memoryRulesCards;
    this.memoryRulesScrollView = memoryRulesScrollView;
    this.tvMemoryRulesTitle = tvMemoryRulesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityConsultMemoryRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultMemoryRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root, not the parent. This is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_consult_memory_rules, parent, false);
    // Adding the root manually needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout from this layout. A root of another type passes
   * the lookups but fails the final cast.
   */
  @NonNull
  public static ActivityConsultMemoryRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below, with id still holding that lookup's resource
    // id.
    missingId: {
      id = R.id.btKnow;
      RoundTextView btKnow = ViewFinder.findChildViewById(rootView, id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.btMemoryRulesPrimary;
      RoundTextView btMemoryRulesPrimary = ViewFinder.findChildViewById(rootView, id);
      if (btMemoryRulesPrimary == null) {
        break missingId;
      }

      id = R.id.btMemoryRulesSecondary;
      RoundTextView btMemoryRulesSecondary = ViewFinder.findChildViewById(rootView, id);
      if (btMemoryRulesSecondary == null) {
        break missingId;
      }

      id = R.id.ivMemoryRulesBack;
      AppCompatImageView ivMemoryRulesBack = ViewFinder.findChildViewById(rootView, id);
      if (ivMemoryRulesBack == null) {
        break missingId;
      }

      // Looked up by its own id, so this resolves the nested card, not the root.
      id = R.id.memoryRulesCard;
      ConstraintLayout memoryRulesCard = ViewFinder.findChildViewById(rootView, id);
      if (memoryRulesCard == null) {
        break missingId;
      }

      id = R.id.memoryRulesCards;
      LinearLayoutCompat memoryRulesCards = ViewFinder.findChildViewById(rootView, id);
      if (memoryRulesCards == null) {
        break missingId;
      }

      id = R.id.memoryRulesScrollView;
      NestedScrollView memoryRulesScrollView = ViewFinder.findChildViewById(rootView, id);
      if (memoryRulesScrollView == null) {
        break missingId;
      }

      id = R.id.tvMemoryRulesTitle;
      RoundTextView tvMemoryRulesTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryRulesTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new ActivityConsultMemoryRulesBinding((ConstraintLayout) rootView, btKnow,
          btMemoryRulesPrimary, btMemoryRulesSecondary, ivMemoryRulesBack, memoryRulesCard,
          memoryRulesCards, memoryRulesScrollView, tvMemoryRulesTitle);
    }
    // Converts the failing id to its package:id/entry name, for example ending in id/btKnow if the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
