/*
 * Holds typed references to the eighteen child views of item_merge_astro_relationship and its
 * ConstraintLayout root. Unlike the lunar-mansion and middle bindings, this one has two
 * independent RecyclerViews and the project's own AlternatingFlowLayout. Four fields share
 * RoundFrameLayout as their type, so a mix-up of ids among them would pass the casts silently.
 * inflate creates the tree and hands its root to bind, which looks up the views in fixed order.
 * bind either throws for the first absent one or passes all of them to the private constructor,
 * after which nothing changes.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.AlternatingFlowLayout;

/**
 * Generated class for item_merge_astro_relationship.xml.
 */
public final class ItemMergeAstroRelationshipBinding implements ViewBinding {

  /**
   * Private, exposed only through getRoot. bind casts to ConstraintLayout after all eighteen
   * children are found, so a different root class surfaces as ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView bgHead;

  /**
   * One of two separate lists, with influenceRecyclerView being the other. Each needs its own
   * adapter and layout manager from the caller, since none are set here.
   */
  public final RecyclerView feelingRecyclerView;

  public final RoundFrameLayout indicatorView;

  public final RecyclerView influenceRecyclerView;

  public final AppCompatImageView ivChange;

  public final RoundedImageView ivFirstHead;

  public final RoundedImageView ivSecondHead;

  /**
   * Only located and cast here. What it lays out and how is up to the AlternatingFlowLayout class
   * and the code that fills it.
   */
  public final AlternatingFlowLayout legendFlowLayout;

  public final RoundFrameLayout relationshipLegendView;

  /**
   * Shares its class with bgHeadViewGroup, indicatorView and relationshipLegendView. The cast
   * cannot catch a wrong id among these four, so the field-to-id pairing in bind is what keeps
   * them apart.
   */
  public final RoundFrameLayout topLine;

  public final AppCompatTextView tvFeelingTitle;

  public final AppCompatTextView tvFirstNickname;

  public final AppCompatTextView tvInfluenceTitle;

  public final AppCompatTextView tvPerspective;

  public final AppCompatTextView tvPerspectiveHint;

  public final AppCompatTextView tvSecondNickname;

  public final RoundTextView tvTitle;

  /**
   * Declared last but second in the constructor, matching the lookup order in bind. Keep the
   * constructor and the bind call aligned when adding views.
   */
  public final RoundFrameLayout bgHeadViewGroup;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemMergeAstroRelationshipBinding(ConstraintLayout rootView, AppCompatImageView bgHead,
      RoundFrameLayout bgHeadViewGroup, RecyclerView feelingRecyclerView,
      RoundFrameLayout indicatorView, RecyclerView influenceRecyclerView,
      AppCompatImageView ivChange, RoundedImageView ivFirstHead, RoundedImageView ivSecondHead,
      AlternatingFlowLayout legendFlowLayout, RoundFrameLayout relationshipLegendView,
      RoundFrameLayout topLine, AppCompatTextView tvFeelingTitle,
      AppCompatTextView tvFirstNickname, AppCompatTextView tvInfluenceTitle,
      AppCompatTextView tvPerspective, AppCompatTextView tvPerspectiveHint,
      AppCompatTextView tvSecondNickname, RoundTextView tvTitle) {
    this.rootView = rootView;
    this.bgHead = bgHead;
    this.bgHeadViewGroup = bgHeadViewGroup;
    this.feelingRecyclerView = feelingRecyclerView;
    this.indicatorView = indicatorView;
    this.influenceRecyclerView = influenceRecyclerView;
    this.ivChange = ivChange;
    this.ivFirstHead = ivFirstHead;
    this.ivSecondHead = ivSecondHead;
    this.legendFlowLayout = legendFlowLayout;
    this.relationshipLegendView = relationshipLegendView;
    this.topLine = topLine;
    this.tvFeelingTitle = tvFeelingTitle;
    this.tvFirstNickname = tvFirstNickname;
    this.tvInfluenceTitle = tvInfluenceTitle;
    this.tvPerspective = tvPerspective;
    this.tvPerspectiveHint = tvPerspectiveHint;
    this.tvSecondNickname = tvSecondNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from its layout_ attributes
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params because attachToRoot is false.
    // This keeps the inflater's return value the layout root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.item_merge_astro_relationship, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroRelationshipBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup so the error path can report exactly which id failed.
    int id;
    // Leaving the block by break skips the return and goes to the throw. Lookups are in
    // alphabetical order of id names, so with several views missing only the first appears in the
    // message.
    missingId: {
      id = R.id.bg_head;
      // A null result means the id is absent from this tree. A present view of another class makes
      // the cast throw ClassCastException instead.
      AppCompatImageView bgHead = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgHead == null) {
        break missingId;
      }

      id = R.id.bg_head_view_group;
      RoundFrameLayout bgHeadViewGroup = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (bgHeadViewGroup == null) {
        break missingId;
      }

      id = R.id.feeling_recycler_view;
      RecyclerView feelingRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (feelingRecyclerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      RoundFrameLayout indicatorView = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.influence_recycler_view;
      RecyclerView influenceRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (influenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_change;
      AppCompatImageView ivChange = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_first_head;
      RoundedImageView ivFirstHead = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivFirstHead == null) {
        break missingId;
      }

      id = R.id.iv_second_head;
      RoundedImageView ivSecondHead = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivSecondHead == null) {
        break missingId;
      }

      id = R.id.legend_flow_layout;
      // Casting to the project class requires the layout to declare exactly this class or a
      // subclass under this id.
      AlternatingFlowLayout legendFlowLayout = (AlternatingFlowLayout) ViewFinder.find(rootView, id);
      if (legendFlowLayout == null) {
        break missingId;
      }

      id = R.id.relationship_legend_view;
      RoundFrameLayout relationshipLegendView = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (relationshipLegendView == null) {
        break missingId;
      }

      id = R.id.top_line;
      RoundFrameLayout topLine = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_feeling_title;
      AppCompatTextView tvFeelingTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFeelingTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_nickname;
      AppCompatTextView tvFirstNickname = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvFirstNickname == null) {
        break missingId;
      }

      id = R.id.tv_influence_title;
      AppCompatTextView tvInfluenceTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvInfluenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_perspective;
      AppCompatTextView tvPerspective = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvPerspective == null) {
        break missingId;
      }

      id = R.id.tv_perspective_hint;
      AppCompatTextView tvPerspectiveHint = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvPerspectiveHint == null) {
        break missingId;
      }

      id = R.id.tv_second_nickname;
      AppCompatTextView tvSecondNickname = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvSecondNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Constructor argument order, which follows the lookup order rather than the field list.
      return new ItemMergeAstroRelationshipBinding((ConstraintLayout) rootView, bgHead,
          bgHeadViewGroup, feelingRecyclerView, indicatorView, influenceRecyclerView, ivChange,
          ivFirstHead, ivSecondHead, legendFlowLayout, relationshipLegendView, topLine,
          tvFeelingTitle, tvFirstNickname, tvInfluenceTitle, tvPerspective, tvPerspectiveHint,
          tvSecondNickname, tvTitle);
    }
    // Converts the numeric id to its resource name so the message identifies the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown past both inflate overloads to the caller, with nothing in this class catching it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
