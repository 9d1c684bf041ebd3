/*
 * Binds the recommended-question list item layout to typed fields: one inflate overload inflates
 * the layout, then bind() looks up the arrow image and the problem text by id and wraps them, with
 * the RoundConstraintLayout root, in an immutable holder. Both inflate overloads end in bind(), so
 * every instance comes from that one lookup path.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemConsultNewRecommendQuestionBinding implements ViewBinding {
  private final RoundConstraintLayout rootView;

  public final AppCompatImageView ivArrow;

  public final AppCompatTextView tvProblem;

  private ItemConsultNewRecommendQuestionBinding(RoundConstraintLayout rootView,
      AppCompatImageView ivArrow, AppCompatTextView tvProblem) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvProblem = tvProblem;
  }

  @Override
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemConsultNewRecommendQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params; when
   * attachToParent is true the view is added by hand, which requires a non-null parent or addView
   * throws a NullPointerException.
   */
  public static ItemConsultNewRecommendQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_new_recommend_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemConsultNewRecommendQuestionBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that a null result, which breaks out of this labeled block,
    // leaves the id of the first missing view for the error below; for example, if tv_problem is
    // absent, id still holds R.id.tv_problem.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      AppCompatTextView tvProblem = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      return new ItemConsultNewRecommendQuestionBinding((RoundConstraintLayout) rootView, ivArrow,
          tvProblem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
