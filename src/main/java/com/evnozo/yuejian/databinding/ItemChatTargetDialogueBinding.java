/*
 * Binds the item_chat_target_dialogue layout to typed fields: a ConstraintLayout root and thirteen
 * child views, among them a container, avatar and tag, three problem labels with a title, and a
 * Group. The inflate overloads build the tree and then delegate to bind. bind checks each child in
 * a fixed order and throws with the name of the first missing one, so callers receive either a
 * binding with every view set or an exception.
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

public final class ItemChatTargetDialogueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout contentContainer;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to each view it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupProblemRecommend;

  @NonNull
  public final AppCompatImageView ivAiAvatar;

  /**
   * Typed only as View, since bind casts to nothing more specific, so any view class under
   * R.id.line_left satisfies this field; lineRight works the same way.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final PrinterTextView targetTextView;

  @NonNull
  public final AppCompatTextView tvAiTag;

  @NonNull
  public final RoundTextView tvProblem1;

  @NonNull
  public final RoundTextView tvProblem2;

  @NonNull
  public final RoundTextView tvProblem3;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups have succeeded.
   */
  private ItemChatTargetDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout contentContainer, @NonNull Group groupProblemRecommend,
      @NonNull AppCompatImageView ivAiAvatar, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull Space spacer, @NonNull Space spacerBottom, @NonNull PrinterTextView targetTextView,
      @NonNull AppCompatTextView tvAiTag, @NonNull RoundTextView tvProblem1,
      @NonNull RoundTextView tvProblem2, @NonNull RoundTextView tvProblem3,
      @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.groupProblemRecommend = groupProblemRecommend;
    this.ivAiAvatar = ivAiAvatar;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.spacer = spacer;
    this.spacerBottom = spacerBottom;
    this.targetTextView = targetTextView;
    this.tvAiTag = tvAiTag;
    this.tvProblem1 = tvProblem1;
    this.tvProblem2 = tvProblem2;
    this.tvProblem3 = tvProblem3;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTargetDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTargetDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the item root, not the parent, is returned. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_target_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTargetDialogueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      RoundConstraintLayout contentContainer = ViewFinder.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.group_problem_recommend;
      Group groupProblemRecommend = ViewFinder.findChildViewById(rootView, id);
      if (groupProblemRecommend == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      AppCompatImageView ivAiAvatar = ViewFinder.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewFinder.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewFinder.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewFinder.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer_bottom;
      Space spacerBottom = ViewFinder.findChildViewById(rootView, id);
      if (spacerBottom == null) {
        break missingId;
      }

      id = R.id.target_text_view;
      PrinterTextView targetTextView = ViewFinder.findChildViewById(rootView, id);
      if (targetTextView == null) {
        break missingId;
      }

      id = R.id.tv_ai_tag;
      AppCompatTextView tvAiTag = ViewFinder.findChildViewById(rootView, id);
      if (tvAiTag == null) {
        break missingId;
      }

      id = R.id.tv_problem_1;
      RoundTextView tvProblem1 = ViewFinder.findChildViewById(rootView, id);
      if (tvProblem1 == null) {
        break missingId;
      }

      id = R.id.tv_problem_2;
      RoundTextView tvProblem2 = ViewFinder.findChildViewById(rootView, id);
      if (tvProblem2 == null) {
        break missingId;
      }

      id = R.id.tv_problem_3;
      RoundTextView tvProblem3 = ViewFinder.findChildViewById(rootView, id);
      if (tvProblem3 == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root passed in to
      // be a ConstraintLayout.
      return new ItemChatTargetDialogueBinding((ConstraintLayout) rootView, contentContainer,
          groupProblemRecommend, ivAiAvatar, lineLeft, lineRight, spacer, spacerBottom,
          targetTextView, tvAiTag, tvProblem1, tvProblem2, tvProblem3, tvRecommendTitle);
    }
    // Only a break out of the block gets here. The numeric id is turned into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
