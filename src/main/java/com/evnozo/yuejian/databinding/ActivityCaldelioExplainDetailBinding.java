/*
 * Connects the activity_caldelio_explain_detail layout to code. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by ID and passes
 * all of them to the private constructor. Callers then reach children through getRoot and the
 * public final fields without further lookups, and a binding is never built unless every child was
 * found.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MoneySelectRuleView;
import com.evnozo.yuejian.utils.levelRecyclerView.LevelRecyclerView;

import views.ViewFinder;

/**
 * Holds direct references to the views of the activity_caldelio_explain_detail layout. The fields
 * are assigned once in the private constructor, and instances come only from inflate or bind.
 */
public final class ActivityCaldelioExplainDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so binding a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView errorImg;

  @NonNull
  public final RoundTextView errorReloadText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView explainRecyclerView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MoneySelectRuleView moneySelectRuleView;

  @NonNull
  public final ConstraintLayout noNetView;

  @NonNull
  public final LevelRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCaldelioExplainDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView errorImg, @NonNull RoundTextView errorReloadText,
      @NonNull TextView errorText, @NonNull RecyclerView explainRecyclerView,
      @NonNull FrameLayout fl, @NonNull Guideline guideline, @NonNull AppCompatImageView ivImage,
      @NonNull MoneySelectRuleView moneySelectRuleView, @NonNull ConstraintLayout noNetView,
      @NonNull LevelRecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorReloadText = errorReloadText;
    this.errorText = errorText;
    this.explainRecyclerView = explainRecyclerView;
    this.fl = fl;
    this.guideline = guideline;
    this.ivImage = ivImage;
    this.moneySelectRuleView = moneySelectRuleView;
    this.noNetView = noNetView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldelioExplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // returned root has no parent and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldelioExplainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so adding the root depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_caldelio_explain_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldelioExplainDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup break straight to the error code below, with id
    // still holding the ID that was just tried.
    missingId: {
      // Lookups run in field order, so if both errorImg and toolbar were absent, id would be
      // R.id.errorImg at the break and only that one is reported.
      id = R.id.errorImg;
      AppCompatImageView errorImg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.errorReloadText;
      RoundTextView errorReloadText = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (errorReloadText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.explainRecyclerView;
      RecyclerView explainRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (explainRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.moneySelectRuleView;
      // Each cast assumes the layout declares the view with this exact class; a different class
      // under the same ID throws a ClassCastException rather than being reported as missing.
      MoneySelectRuleView moneySelectRuleView = (MoneySelectRuleView) ViewFinder.findChildViewById(rootView, id);
      if (moneySelectRuleView == null) {
        break missingId;
      }

      id = R.id.noNetView;
      ConstraintLayout noNetView = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      LevelRecyclerView recyclerView = (LevelRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast happens here, after the
      // children are found.
      return new ActivityCaldelioExplainDetailBinding((ConstraintLayout) rootView, errorImg,
          errorReloadText, errorText, explainRecyclerView, fl, guideline, ivImage,
          moneySelectRuleView, noNetView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/errorText for
    // example, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract: bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
