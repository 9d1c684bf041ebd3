/*
 * Gives typed access to four child views of the item_relationship_alleria_score_detail layout,
 * whose root must be a RoundConstraintLayout. inflate builds the layout and hands its root to
 * bind. bind looks up every child by id and throws before construction if any child is absent, so
 * each public field of a returned instance is non-null.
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
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Typed references to the views of item_relationship_alleria_score_detail. The constructor is
 * private, so instances come only from bind.
 */
public final class ItemRelationshipAlleriaScoreDetailBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreDesc;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  private ItemRelationshipAlleriaScoreDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundFrameLayout line, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreDesc, @NonNull AppCompatTextView tvScoreTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvScoreTitle = tvScoreTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipAlleriaScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipAlleriaScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root instead of parent, while
    // parent still supplies layout params. Attaching is then done by hand, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_relationship_alleria_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipAlleriaScoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the wanted view, so
    // the code below can name it. Because the lookups run in this order, only the first missing id
    // is reported.
    missingId: {
      id = R.id.line;
      RoundFrameLayout line = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      AppCompatTextView tvScoreDesc = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      return new ItemRelationshipAlleriaScoreDetailBinding((RoundConstraintLayout) rootView, line,
          tvScore, tvScoreDesc, tvScoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
