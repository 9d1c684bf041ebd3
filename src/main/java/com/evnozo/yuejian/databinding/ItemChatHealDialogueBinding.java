/*
 * Binds the views of the item_chat_heal_dialogue layout to typed fields, so callers reach each
 * child without looking it up again. Either inflate overload builds the view tree and passes its
 * root to bind. bind resolves the fourteen child views by id in a fixed order and stops at the
 * first one that comes back null. The finished object holds only the root and those views and
 * keeps no other state.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.PrinterTextView;

import views.ViewFinder;

public final class ItemChatHealDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout constraintLayout;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
   * each of the three groups can show or hide its views as one unit.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final PrinterTextView targetTextView;

  @NonNull
  public final AppCompatImageView title1;

  @NonNull
  public final AppCompatImageView title2;

  @NonNull
  public final AppCompatImageView title3;

  @NonNull
  public final AppCompatTextView tvAiTag;

  @NonNull
  public final RoundTextView tvValue1;

  @NonNull
  public final RoundTextView tvValue2;

  @NonNull
  public final RoundTextView tvValue3;

  private ItemChatHealDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout constraintLayout, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group group3, @NonNull AppCompatImageView ivAiAvatar,
      @NonNull Space spacer, @NonNull PrinterTextView targetTextView,
      @NonNull AppCompatImageView title1, @NonNull AppCompatImageView title2,
      @NonNull AppCompatImageView title3, @NonNull AppCompatTextView tvAiTag,
      @NonNull RoundTextView tvValue1, @NonNull RoundTextView tvValue2,
      @NonNull RoundTextView tvValue3) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.ivAiAvatar = ivAiAvatar;
    this.spacer = spacer;
    this.targetTextView = targetTextView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvAiTag = tvAiTag;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHealDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHealDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // is always false here and attaching is done by hand below, so the item's own root is returned
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_heal_dialogue, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHealDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.constraint_layout;
      RoundConstraintLayout constraintLayout = ViewFinder.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.group_1;
      Group group1 = ViewFinder.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewFinder.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      Group group3 = ViewFinder.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.target_text_view;
      PrinterTextView targetTextView = ViewFinder.findChildViewById(rootView, id);
      if (targetTextView == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatImageView title1 = ViewFinder.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatImageView title2 = ViewFinder.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatImageView title3 = ViewFinder.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tv_ai_tag;
      AppCompatTextView tvAiTag = ViewFinder.findChildViewById(rootView, id);
      if (tvAiTag == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      RoundTextView tvValue1 = ViewFinder.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      RoundTextView tvValue2 = ViewFinder.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      RoundTextView tvValue3 = ViewFinder.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the root
      // itself to be a ConstraintLayout.
      return new ItemChatHealDialogueBinding((ConstraintLayout) rootView, constraintLayout, group1,
          group2, group3, ivAiAvatar, spacer, targetTextView, title1, title2, title3, tvAiTag,
          tvValue1, tvValue2, tvValue3);
    }
    // Only a break out of the block leads here. getResourceName turns the numeric id into its
    // package:type/name form, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
