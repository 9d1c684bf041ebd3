/*
 * Binds the item_chat_system_dialogue layout, rooted in a LinearLayout, to typed fields for its
 * container, avatar, text views and tag. Callers either inflate through one of the two overloads
 * or pass an existing root to bind, and both routes end in bind. bind resolves the five children
 * by id in a fixed order. The first lookup to return null ends the chain and its id goes into the
 * exception, so a binding object exists only when all five views are present.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.PrinterTextView;

import views.ViewFinder;

public final class ItemChatSystemDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RoundConstraintLayout and looked up under R.id.frame_layout.
   */
  @NonNull
  public final RoundConstraintLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  @NonNull
  public final PrinterTextView targetTextView;

  @NonNull
  public final RoundTextView tipsTextView;

  @NonNull
  public final AppCompatTextView tvAiTag;

  private ItemChatSystemDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout frameLayout, @NonNull AppCompatImageView ivAiAvatar,
      @NonNull PrinterTextView targetTextView, @NonNull RoundTextView tipsTextView,
      @NonNull AppCompatTextView tvAiTag) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivAiAvatar = ivAiAvatar;
    this.targetTextView = targetTextView;
    this.tipsTextView = tipsTextView;
    this.tvAiTag = tvAiTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSystemDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSystemDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams. Attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_system_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSystemDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_layout;
      RoundConstraintLayout frameLayout = ViewFinder.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.target_text_view;
      PrinterTextView targetTextView = ViewFinder.findChildViewById(rootView, id);
      if (targetTextView == null) {
        break missingId;
      }

      id = R.id.tips_text_view;
      RoundTextView tipsTextView = ViewFinder.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.tv_ai_tag;
      AppCompatTextView tvAiTag = ViewFinder.findChildViewById(rootView, id);
      if (tvAiTag == null) {
        break missingId;
      }

      return new ItemChatSystemDialogueBinding((LinearLayout) rootView, frameLayout, ivAiAvatar,
          targetTextView, tipsTextView, tvAiTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
