/*
 * Binds the user question item layout: inflate() inflates it without attaching and passes the root
 * to bind(), which resolves the bubble container, the fade overlay, the question text and the
 * expand text by id. The resolved views are stored in final fields beside the ConstraintLayout
 * root. A view that cannot be found stops binding at once with a NullPointerException carrying its
 * resource name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.view.ConsultMessageBubbleLayout;

public final class ItemConsultNewUserQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsultMessageBubbleLayout questionContainer;

  @NonNull
  public final RoundFrameLayout questionFade;

  @NonNull
  public final AppCompatTextView tvQuestion;

  @NonNull
  public final AppCompatTextView tvQuestionExpand;

  private ItemConsultNewUserQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsultMessageBubbleLayout questionContainer,
      @NonNull RoundFrameLayout questionFade, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvQuestionExpand) {
    this.rootView = rootView;
    this.questionContainer = questionContainer;
    this.questionFade = questionFade;
    this.tvQuestion = tvQuestion;
    this.tvQuestionExpand = tvQuestionExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent true adds the view afterwards and
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_consult_new_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewUserQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and each one reassigns id first, so the break always
    // reports the earliest missing view even if several are absent.
    missingId: {
      id = R.id.questionContainer;
      ConsultMessageBubbleLayout questionContainer =
          (ConsultMessageBubbleLayout) ViewFinder.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.questionFade;
      RoundFrameLayout questionFade = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (questionFade == null) {
        break missingId;
      }

      id = R.id.tv_question;
      AppCompatTextView tvQuestion = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_expand;
      AppCompatTextView tvQuestionExpand =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvQuestionExpand == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws a ClassCastException here.
      return new ItemConsultNewUserQuestionBinding((ConstraintLayout) rootView, questionContainer,
          questionFade, tvQuestion, tvQuestionExpand);
    }
    // The label block is left only by a break, so reaching this line means id names a view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
