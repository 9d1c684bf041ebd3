/*
 * Holds typed references to the ten id-bearing views of R.layout.item_insight_report plus its
 * ConstraintLayout root, so callers reach them as fields instead of repeated lookups. Both inflate
 * overloads lead into bind. bind looks each view up in a fixed order and then either builds the
 * binding through the private constructor or throws, naming the first id whose lookup came back
 * null. Instances do not change after construction, and getRoot returns the same view that bind
 * received.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ItemInsightReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout bgRecommendView;

  @NonNull
  public final RoundFrameLayout ivArrow;

  @NonNull
  public final RoundedImageView ivBgRight;

  @NonNull
  public final Group recommendGroup;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final RoundFrameLayout topLeft;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout tvTitleContainer;

  @NonNull
  public final RoundTextView tvTitleSub;

  /**
   * Private, so instances come only from bind, which calls this only after every argument passed
   * its null check.
   */
  private ItemInsightReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout bgRecommendView, @NonNull RoundFrameLayout ivArrow,
      @NonNull RoundedImageView ivBgRight, @NonNull Group recommendGroup,
      @NonNull RecyclerView reportRecyclerView, @NonNull RoundFrameLayout topLeft,
      @NonNull AppCompatTextView tvReportTitle, @NonNull RoundTextView tvTitle,
      @NonNull RoundFrameLayout tvTitleContainer, @NonNull RoundTextView tvTitleSub) {
    this.rootView = rootView;
    this.bgRecommendView = bgRecommendView;
    this.ivArrow = ivArrow;
    this.ivBgRight = ivBgRight;
    this.recommendGroup = recommendGroup;
    this.reportRecyclerView = reportRecyclerView;
    this.topLeft = topLeft;
    this.tvReportTitle = tvReportTitle;
    this.tvTitle = tvTitle;
    this.tvTitleContainer = tvTitleContainer;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsightReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsightReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still supplies layout params, and
    // attaching is done explicitly below. This way bind receives the item root itself rather than
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_insight_report, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsightReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so after a break the code below the block knows which view
    // was absent. Checks run in declaration order: if iv_arrow and tv_title_sub are both absent,
    // the message names iv_arrow and the later lookups never run.
    missingId: {
      id = R.id.bg_recommendView;
      RoundConstraintLayout bgRecommendView = ViewFinder.findRequiredView(rootView, id);
      if (bgRecommendView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      RoundFrameLayout ivArrow = ViewFinder.findRequiredView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg_right;
      RoundedImageView ivBgRight = ViewFinder.findRequiredView(rootView, id);
      if (ivBgRight == null) {
        break missingId;
      }

      id = R.id.recommendGroup;
      Group recommendGroup = ViewFinder.findRequiredView(rootView, id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = ViewFinder.findRequiredView(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_left;
      RoundFrameLayout topLeft = ViewFinder.findRequiredView(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      AppCompatTextView tvReportTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      RoundTextView tvTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_container;
      RoundFrameLayout tvTitleContainer = ViewFinder.findRequiredView(rootView, id);
      if (tvTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      RoundTextView tvTitleSub = ViewFinder.findRequiredView(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // Reached only when all ten lookups were non-null. The cast throws ClassCastException if the
      // passed view is not a ConstraintLayout, for example a root taken from another layout.
      return new ItemInsightReportBinding((ConstraintLayout) rootView, bgRecommendView, ivArrow,
          ivBgRight, recommendGroup, reportRecyclerView, topLeft, tvReportTitle, tvTitle,
          tvTitleContainer, tvTitleSub);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
