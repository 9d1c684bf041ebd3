/*
 * Binds R.layout.item_relationship_alleria_result_suggestion_card: six required children under a
 * RoundConstraintLayout root, two of them typed only as View. inflate creates the tree and passes
 * its root to bind. bind checks the ids in order and constructs the binding only when all six are
 * found. The ids tv_card_content and tv_card_title also appear, with the same field types, in the
 * text card binding. Code that sets card title and content can therefore accept either binding's
 * pair of fields.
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
 * Instances come only from bind, and every field refers to a view inside the tree rooted at
 * rootView.
 */
public final class ItemRelationshipAlleriaResultSuggestionCardBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * This field and the bottom-space field are plain View, so only View methods such as
   * setVisibility work on them without a cast. bind still requires both ids to be present.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvCardContent;

  @NonNull
  public final RoundTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvUnderstandOneself;

  @NonNull
  public final View viewWechatBottomSpace;

  /**
   * Parameter order must match the constructor call in bind. ivArrow and the two plain View
   * parameters could take a swapped argument without a compile error.
   */
  private ItemRelationshipAlleriaResultSuggestionCardBinding(
      @NonNull RoundConstraintLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull View line, @NonNull AppCompatTextView tvCardContent,
      @NonNull RoundTextView tvCardTitle, @NonNull AppCompatTextView tvUnderstandOneself,
      @NonNull View viewWechatBottomSpace) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.line = line;
    this.tvCardContent = tvCardContent;
    this.tvCardTitle = tvCardTitle;
    this.tvUnderstandOneself = tvUnderstandOneself;
    this.viewWechatBottomSpace = viewWechatBottomSpace;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaResultSuggestionCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without container layout params because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultSuggestionCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the card root, not the parent. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationship_alleria_result_suggestion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultSuggestionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids are checked from iv_arrow through to the bottom-space view. If line and
    // tv_card_title are both absent, the exception names line, and tv_card_title is never looked
    // up.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewFinder.findChildView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.findChildView(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.tv_understand_oneself;
      AppCompatTextView tvUnderstandOneself = ViewFinder.findChildView(rootView, id);
      if (tvUnderstandOneself == null) {
        break missingId;
      }

      id = R.id.view_wechat_bottom_space;
      View viewWechatBottomSpace = ViewFinder.findChildView(rootView, id);
      if (viewWechatBottomSpace == null) {
        break missingId;
      }

      // The cast requires a RoundConstraintLayout root. Any other root class fails here with a
      // ClassCastException, after all six lookups have passed.
      return new ItemRelationshipAlleriaResultSuggestionCardBinding(
          (RoundConstraintLayout) rootView, ivArrow, line, tvCardContent, tvCardTitle,
          tvUnderstandOneself, viewWechatBottomSpace);
    }
    // The missing id is reported in the resource-name form "package:id/name", for example ending
    // in ":id/tv_understand_oneself".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
