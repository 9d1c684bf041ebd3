/*
 * Binds the item_consult_knowledge_answer_card layout, a FrameLayout root holding a rounded card
 * container and an answer text view. The inflate overloads inflate that layout and pass the root
 * to bind. bind finds the card, takes the root itself as rootContainer, then finds the text view.
 * It throws a NullPointerException naming the first missing ID, so a binding exists only when both
 * children are found.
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

public final class ItemConsultKnowledgeAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardContainer;

  /**
   * This is the same FrameLayout as rootView, assigned from the root in bind.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvAnswer;

  private ItemConsultKnowledgeAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout cardContainer, @NonNull FrameLayout rootContainer,
      @NonNull AppCompatTextView tvAnswer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.rootContainer = rootContainer;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_knowledge_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeAnswerCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The Java field cardContainer maps to the resource ID card_container. A missing view is
      // reported as ...:id/card_container.
      id = R.id.card_container;
      RoundConstraintLayout cardContainer = ViewFinder.findView(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root is cast after the card lookup succeeds. A non-FrameLayout root throws
      // ClassCastException here, and no missing-ID message is produced.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = ViewFinder.findView(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // rootView and rootContainer reach the constructor as the same object.
      return new ItemConsultKnowledgeAnswerCardBinding((FrameLayout) rootView, cardContainer,
          rootContainer, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
