/*
 * Gives typed access to the twelve id-bearing views of R.layout.item_merge_astro_element_layout
 * under a ConstraintLayout root, including two Guideline objects and paired first and second
 * progress and score views. inflate creates the tree, optionally attaches it and then hands it to
 * bind. bind walks the ids in the same order as the fields and either constructs the binding or
 * throws for the first id whose lookup was null. Instances share no state, and each bind call
 * produces a new set of references.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemMergeAstroElementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivElementIcon;

  /**
   * Guideline is a View subclass, so it is located and null-checked exactly like the visible
   * views; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RoundFrameLayout progressFirstAmour;

  @NonNull
  public final RoundConstraintLayout progressFirstBackground;

  @NonNull
  public final RoundFrameLayout progressSecondAmour;

  @NonNull
  public final RoundConstraintLayout progressSecondBackground;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView tvElement;

  @NonNull
  public final AppCompatTextView tvElementDescription;

  @NonNull
  public final AppCompatTextView tvFirstScore;

  @NonNull
  public final AppCompatTextView tvSecondScore;

  @NonNull
  public final AppCompatTextView tvSummary;

  /**
   * Only bind calls this, after every one of the twelve arguments passed its null check, so the
   * fields hold non-null views.
   */
  private ItemMergeAstroElementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivElementIcon, @NonNull Guideline leftGuideline,
      @NonNull RoundFrameLayout progressFirstAmour,
      @NonNull RoundConstraintLayout progressFirstBackground,
      @NonNull RoundFrameLayout progressSecondAmour,
      @NonNull RoundConstraintLayout progressSecondBackground, @NonNull Guideline rightGuideline,
      @NonNull AppCompatTextView tvElement, @NonNull AppCompatTextView tvElementDescription,
      @NonNull AppCompatTextView tvFirstScore, @NonNull AppCompatTextView tvSecondScore,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.ivElementIcon = ivElementIcon;
    this.leftGuideline = leftGuideline;
    this.progressFirstAmour = progressFirstAmour;
    this.progressFirstBackground = progressFirstBackground;
    this.progressSecondAmour = progressSecondAmour;
    this.progressSecondBackground = progressSecondBackground;
    this.rightGuideline = rightGuideline;
    this.tvElement = tvElement;
    this.tvElementDescription = tvElementDescription;
    this.tvFirstScore = tvFirstScore;
    this.tvSecondScore = tvSecondScore;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the item's own root. With
    // attachToRoot true it would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_merge_astro_element_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroElementLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first null among the twelve lookups wins. If both leftGuideline and tvSummary are
    // absent, the exception names leftGuideline and the lookups after it never run.
    missingId: {
      id = R.id.iv_element_icon;
      AppCompatImageView ivElementIcon = ViewFinder.findRequiredView(rootView, id);
      if (ivElementIcon == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewFinder.findRequiredView(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.progressFirstAmour;
      RoundFrameLayout progressFirstAmour = ViewFinder.findRequiredView(rootView, id);
      if (progressFirstAmour == null) {
        break missingId;
      }

      id = R.id.progressFirstBackground;
      RoundConstraintLayout progressFirstBackground = ViewFinder.findRequiredView(rootView, id);
      if (progressFirstBackground == null) {
        break missingId;
      }

      id = R.id.progressSecondAmour;
      RoundFrameLayout progressSecondAmour = ViewFinder.findRequiredView(rootView, id);
      if (progressSecondAmour == null) {
        break missingId;
      }

      id = R.id.progressSecondBackground;
      RoundConstraintLayout progressSecondBackground = ViewFinder.findRequiredView(rootView, id);
      if (progressSecondBackground == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewFinder.findRequiredView(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.tv_Element;
      AppCompatTextView tvElement = ViewFinder.findRequiredView(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      id = R.id.tv_ElementDescription;
      AppCompatTextView tvElementDescription = ViewFinder.findRequiredView(rootView, id);
      if (tvElementDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstScore;
      AppCompatTextView tvFirstScore = ViewFinder.findRequiredView(rootView, id);
      if (tvFirstScore == null) {
        break missingId;
      }

      id = R.id.tvSecondScore;
      AppCompatTextView tvSecondScore = ViewFinder.findRequiredView(rootView, id);
      if (tvSecondScore == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      AppCompatTextView tvSummary = ViewFinder.findRequiredView(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if bind
      // was handed a view that is not a ConstraintLayout or a subclass of it.
      return new ItemMergeAstroElementLayoutBinding((ConstraintLayout) rootView, ivElementIcon,
          leftGuideline, progressFirstAmour, progressFirstBackground, progressSecondAmour,
          progressSecondBackground, rightGuideline, tvElement, tvElementDescription, tvFirstScore,
          tvSecondScore, tvSummary);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
