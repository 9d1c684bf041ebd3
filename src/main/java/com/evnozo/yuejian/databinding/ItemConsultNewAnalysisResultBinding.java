/*
 * Gives typed access to the nine child views of the item_consult_new_analysis_result layout under
 * a RoundConstraintLayout root. These are two images, a nested RoundConstraintLayout scope row, a
 * plain click-area View, four AppCompatTextViews and a RoundTextView. inflate creates the tree and
 * calls bind, which looks up all nine children in field order. bind returns a binding only when
 * every one is found and otherwise throws naming the first missing ID.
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

public final class ItemConsultNewAnalysisResultBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChange;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RoundConstraintLayout scopeRow;

  /**
   * Typed as plain View, so a listener can be set on it directly, but it offers no text or image
   * methods.
   */
  @NonNull
  public final View spreadSelectorClickArea;

  @NonNull
  public final AppCompatTextView tvAnalysis;

  @NonNull
  public final AppCompatTextView tvAnalysisScope;

  @NonNull
  public final AppCompatTextView tvAnalysisTool;

  /**
   * A RoundTextView rather than an AppCompatTextView, so the lookup and the field type must match
   * the layout's actual widget class.
   */
  @NonNull
  public final RoundTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemConsultNewAnalysisResultBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivChange, @NonNull AppCompatImageView ivIcon,
      @NonNull RoundConstraintLayout scopeRow, @NonNull View spreadSelectorClickArea,
      @NonNull AppCompatTextView tvAnalysis, @NonNull AppCompatTextView tvAnalysisScope,
      @NonNull AppCompatTextView tvAnalysisTool, @NonNull RoundTextView tvRecommend,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.ivIcon = ivIcon;
    this.scopeRow = scopeRow;
    this.spreadSelectorClickArea = spreadSelectorClickArea;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisScope = tvAnalysisScope;
    this.tvAnalysisTool = tvAnalysisTool;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultNewAnalysisResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewAnalysisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; attaching separately below
    // keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.item_consult_new_analysis_result, parent, false);
    // Passing attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewAnalysisResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups stop at the first null. For example, if scopeRow is absent, the third
    // lookup breaks out and the remaining six are never tried, so the message names scopeRow even
    // if others are missing too.
    missingId: {
      id = R.id.ivChange;
      AppCompatImageView ivChange = ViewFinder.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // scopeRow is a nested RoundConstraintLayout child found by ID, distinct from the root,
      // which has the same type but is reached only by the cast below.
      id = R.id.scopeRow;
      RoundConstraintLayout scopeRow = ViewFinder.findChildViewById(rootView, id);
      if (scopeRow == null) {
        break missingId;
      }

      id = R.id.spreadSelectorClickArea;
      View spreadSelectorClickArea = ViewFinder.findChildViewById(rootView, id);
      if (spreadSelectorClickArea == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      AppCompatTextView tvAnalysis = ViewFinder.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnalysisScope;
      AppCompatTextView tvAnalysisScope = ViewFinder.findChildViewById(rootView, id);
      if (tvAnalysisScope == null) {
        break missingId;
      }

      id = R.id.tvAnalysisTool;
      AppCompatTextView tvAnalysisTool = ViewFinder.findChildViewById(rootView, id);
      if (tvAnalysisTool == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      RoundTextView tvRecommend = ViewFinder.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout or this cast throws ClassCastException.
      return new ItemConsultNewAnalysisResultBinding((RoundConstraintLayout) rootView, ivChange,
          ivIcon, scopeRow, spreadSelectorClickArea, tvAnalysis, tvAnalysisScope, tvAnalysisTool,
          tvRecommend, tvTitle);
    }
    // Reached only via a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
