/*
 * Binds R.layout.item_relationship_alleria_result_score, giving typed access to four children
 * under a RoundConstraintLayout root. One of those children is RelationshipRadarView, from the
 * app's own relationship.widget package. inflate builds the tree and bind checks the four ids in
 * turn before constructing. Any absent id stops construction with a NullPointerException that
 * names it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.relationship.widget.RelationshipRadarView;

/**
 * 雷达图分数
 */
public final class ItemRelationshipAlleriaResultScoreBinding implements ViewBinding {
  /**
   * This is the root of R.layout.item_relationship_alleria_result_score. Each child field is
   * non-null because bind checks every lookup before construction.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The one field whose type comes from this app's own widget package rather than a shared widget
   * library.
   */
  @NonNull
  public final RelationshipRadarView radarView;

  @NonNull
  public final LinearLayout scoreContainer;

  @NonNull
  public final AppCompatTextView tvTotalLabel;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  private ItemRelationshipAlleriaResultScoreBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RelationshipRadarView radarView, @NonNull LinearLayout scoreContainer,
      @NonNull AppCompatTextView tvTotalLabel, @NonNull AppCompatTextView tvTotalScore) {
    this.rootView = rootView;
    this.radarView = radarView;
    this.scoreContainer = scoreContainer;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params.
   */
  @NonNull
  public static ItemRelationshipAlleriaResultScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the item root. Attaching by hand then requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationship_alleria_result_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaResultScoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is radar_view, score_container, tv_total_label, tv_total_score. If score_container
    // is missing, the radar view already found is discarded, and the exception names
    // score_container.
    missingId: {
      id = R.id.radar_view;
      RelationshipRadarView radarView = ViewFinder.findChildView(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewFinder.findChildView(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      AppCompatTextView tvTotalLabel = ViewFinder.findChildView(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewFinder.findChildView(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a RoundConstraintLayout.
      return new ItemRelationshipAlleriaResultScoreBinding((RoundConstraintLayout) rootView,
          radarView, scoreContainer, tvTotalLabel, tvTotalScore);
    }
    // getResourceName converts the failing id to its "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
