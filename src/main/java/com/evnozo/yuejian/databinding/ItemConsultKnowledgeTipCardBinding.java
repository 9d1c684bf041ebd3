/*
 * Binds the tip-card item layout, whose RoundConstraintLayout root serves as cardContainer and
 * holds a step-number image and the tip text. bind looks up those two children. getRoot() and
 * cardContainer return the same object.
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
import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeTipCardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardContainer;

  @NonNull
  public final AppCompatImageView ivStepNumber;

  @NonNull
  public final AppCompatTextView tvTipText;

  private ItemConsultKnowledgeTipCardBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout cardContainer, @NonNull AppCompatImageView ivStepNumber,
      @NonNull AppCompatTextView tvTipText) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivStepNumber = ivStepNumber;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the card root itself rather than the
    // parent. Attaching then happens through addView when requested, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_consult_knowledge_tip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeTipCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // cardContainer is the root cast to RoundConstraintLayout, so a root of any other class
      // throws ClassCastException before any child lookup runs.
      RoundConstraintLayout cardContainer = (RoundConstraintLayout) rootView;

      // If both children are missing, ivStepNumber is checked first and is the one reported.
      AppCompatImageView ivStepNumber = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.ivStepNumber);
      if (ivStepNumber == null) {
        id = R.id.ivStepNumber;
        break missingId;
      }

      AppCompatTextView tvTipText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvTipText);
      if (tvTipText == null) {
        id = R.id.tvTipText;
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts yield the same reference as
      // cardContainer.
      return new ItemConsultKnowledgeTipCardBinding((RoundConstraintLayout) rootView, cardContainer,
          ivStepNumber, tvTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
