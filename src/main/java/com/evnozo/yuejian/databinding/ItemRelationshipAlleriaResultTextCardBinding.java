/*
 * Binds R.layout.item_relationship_alleria_result_text_card, the smallest of these layouts: a
 * RoundConstraintLayout root with one content text and one title text. inflate builds the tree,
 * and bind checks both ids before calling the private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * 文本卡片
 */
public final class ItemRelationshipAlleriaResultTextCardBinding implements ViewBinding {
  /**
   * This is the root of R.layout.item_relationship_alleria_result_text_card. Both child fields
   * are non-null, since bind throws first if either is missing.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCardContent;

  @NonNull
  public final RoundTextView tvCardTitle;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ItemRelationshipAlleriaResultTextCardBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView tvCardContent, @NonNull RoundTextView tvCardTitle) {
    this.rootView = rootView;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaResultTextCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultTextCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind gets the card root itself. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_relationship_alleria_result_text_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultTextCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tv_card_content is checked before tv_card_title. If both are missing, the exception names
    // tv_card_content only.
    missingId: {
      id = R.id.tv_card_content;
      AppCompatTextView tvCardContent = ViewFinder.findChildView(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      RoundTextView tvCardTitle = ViewFinder.findChildView(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RoundConstraintLayout,
      // even when both children were found.
      return new ItemRelationshipAlleriaResultTextCardBinding((RoundConstraintLayout) rootView,
          tvCardContent, tvCardTitle);
    }
    // getResourceName gives the "package:id/name" string of the failing id, for example one ending
    // in ":id/tv_card_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
