/*
 * Binds the unsuitable-card item layout: a FrameLayout root with a card container, a DividerView,
 * a question and an explanation text. bind resolves the four children in field order and reuses
 * the root as rootContainer. It throws with the first missing id's resource name. Both inflate
 * overloads end in bind.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;

public final class ItemConsultKnowledgeUnsuitableCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardContainer;

  /**
   * Bound by a class cast, so the view under this id in the layout must be a DividerView.
   */
  @NonNull
  public final DividerView divider;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvExplanation;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemConsultKnowledgeUnsuitableCardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout cardContainer, @NonNull DividerView divider,
      @NonNull FrameLayout rootContainer, @NonNull AppCompatTextView tvExplanation,
      @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.rootContainer = rootContainer;
    this.tvExplanation = tvExplanation;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeUnsuitableCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeUnsuitableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root for bind, while parent
    // still supplies LayoutParams. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_consult_knowledge_unsuitable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeUnsuitableCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      RoundConstraintLayout cardContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        id = R.id.cardContainer;
        break missingId;
      }

      // A view with this id that is not a DividerView throws ClassCastException here, before the
      // null check can run.
      DividerView divider = (DividerView) ViewFinder.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      FrameLayout rootContainer = (FrameLayout) rootView;

      AppCompatTextView tvExplanation = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvExplanation);
      if (tvExplanation == null) {
        id = R.id.tvExplanation;
        break missingId;
      }

      // tvQuestion is checked after tvExplanation, so if both are absent the message names
      // tvExplanation.
      AppCompatTextView tvQuestion = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvQuestion);
      if (tvQuestion == null) {
        id = R.id.tvQuestion;
        break missingId;
      }

      // rootView is cast again for the constructor, so rootView and rootContainer end up as the
      // same object.
      return new ItemConsultKnowledgeUnsuitableCardBinding((FrameLayout) rootView, cardContainer,
          divider, rootContainer, tvExplanation, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
