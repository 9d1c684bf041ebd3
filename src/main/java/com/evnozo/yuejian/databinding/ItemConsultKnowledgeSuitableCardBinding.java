/*
 * Binds the suitable-card item layout, exposing a card container, an icon, a title accent, the
 * title text and two question labels as typed fields. inflate builds the layout and passes its
 * root to bind. bind resolves each child by id in field order and reuses the FrameLayout root as
 * rootContainer. It then either constructs the binding or throws naming the first id not found.
 * Every public field is final and set once in the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeSuitableCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout cardContainer;

  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final RoundFrameLayout titleAccent;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final RoundTextView tvQuestion1;

  @NonNull
  public final RoundTextView tvQuestion2;

  /**
   * Receives views that bind has already checked; rootView and rootContainer receive the same
   * object.
   */
  private ItemConsultKnowledgeSuitableCardBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout cardContainer, @NonNull AppCompatImageView ivCardIcon,
      @NonNull FrameLayout rootContainer, @NonNull RoundFrameLayout titleAccent,
      @NonNull AppCompatTextView tvCardTitle, @NonNull RoundTextView tvQuestion1,
      @NonNull RoundTextView tvQuestion2) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivCardIcon = ivCardIcon;
    this.rootContainer = rootContainer;
    this.titleAccent = titleAccent;
    this.tvCardTitle = tvCardTitle;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeSuitableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeSuitableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root that bind needs, while parent
    // still supplies LayoutParams. The manual addView does the attaching, and parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_knowledge_suitable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeSuitableCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A labelled block stands in for nested ifs: any break skips the return and reaches the throw
    // with id assigned.
    missingId: {
      RoundConstraintLayout cardContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        id = R.id.cardContainer;
        break missingId;
      }

      AppCompatImageView ivCardIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.ivCardIcon);
      if (ivCardIcon == null) {
        id = R.id.ivCardIcon;
        break missingId;
      }

      // Placed between lookups to keep field order. It needs no null check because it is the root
      // passed in; only the cast can fail.
      FrameLayout rootContainer = (FrameLayout) rootView;

      RoundFrameLayout titleAccent = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, R.id.titleAccent);
      if (titleAccent == null) {
        id = R.id.titleAccent;
        break missingId;
      }

      AppCompatTextView tvCardTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvCardTitle);
      if (tvCardTitle == null) {
        id = R.id.tvCardTitle;
        break missingId;
      }

      // tvQuestion1 and tvQuestion2 are separate ids, so a layout holding just one of them fails.
      // For example, with tvQuestion1 present and tvQuestion2 absent, the message names
      // tvQuestion2.
      RoundTextView tvQuestion1 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tvQuestion1);
      if (tvQuestion1 == null) {
        id = R.id.tvQuestion1;
        break missingId;
      }

      RoundTextView tvQuestion2 = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tvQuestion2);
      if (tvQuestion2 == null) {
        id = R.id.tvQuestion2;
        break missingId;
      }

      return new ItemConsultKnowledgeSuitableCardBinding((FrameLayout) rootView, cardContainer,
          ivCardIcon, rootContainer, titleAccent, tvCardTitle, tvQuestion1, tvQuestion2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
