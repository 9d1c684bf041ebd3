/*
 * Binds the item_scene_detail layout to nine children under a ConstraintLayout root: an image, a
 * plain View, a RecyclerView, a RoundConstraintLayout and five AppCompatTextView fields. inflate
 * builds the layout and passes the root to bind. bind looks up the nine ids in sequence and
 * constructs the binding only once all are present. A missing id ends bind with a
 * NullPointerException that names it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemSceneDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * Declared as View, so bind takes whatever lies under R.id.line without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Handed out with no setup from this class. It shows no items until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView recommendProblemRecyclerView;

  @NonNull
  public final RoundConstraintLayout toolViewGroup;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTool;

  @NonNull
  public final AppCompatTextView tvToolTitle;

  private ItemSceneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCover, @NonNull View line,
      @NonNull RecyclerView recommendProblemRecyclerView,
      @NonNull RoundConstraintLayout toolViewGroup, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvRecommendTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTool, @NonNull AppCompatTextView tvToolTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.line = line;
    this.recommendProblemRecyclerView = recommendProblemRecyclerView;
    this.toolViewGroup = toolViewGroup;
    this.tvContent = tvContent;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitle = tvTitle;
    this.tvTool = tvTool;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes LayoutInflater return the item root, and parent only
    // contributes layout params. When attachToParent is true, addView runs on parent, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_scene_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, and id is set just before each one so that a break leaves
    // it on the failing view. For example, if only tv_tool is missing, the first seven lookups
    // pass and the message names tv_tool.
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recommend_problem_recycler_view;
      RecyclerView recommendProblemRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recommendProblemRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_view_group;
      RoundConstraintLayout toolViewGroup = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (toolViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      AppCompatTextView tvRecommendTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      AppCompatTextView tvTool = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      AppCompatTextView tvToolTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast requires the view passed
      // to bind to be a ConstraintLayout.
      return new ItemSceneDetailBinding((ConstraintLayout) rootView, ivCover, line,
          recommendProblemRecyclerView, toolViewGroup, tvContent, tvRecommendTitle, tvTitle, tvTool,
          tvToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
