/*
 * Binds the item_healing_user_question layout, holding its ConstraintLayout root, a
 * ConsultMessageBubbleLayout container and the question text view. inflate creates the layout and
 * defers to bind, which resolves both children by id and throws if either is absent.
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

import com.evnozo.yuejian.R;

import views.ViewFinder;

import com.evnozo.yuejian.consult.view.ConsultMessageBubbleLayout;

public final class ItemHealingUserQuestionBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConsultMessageBubbleLayout questionContainer;

   @NonNull
   public final AppCompatTextView tvQuestion;

   private ItemHealingUserQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ConsultMessageBubbleLayout questionContainer, @NonNull AppCompatTextView tvQuestion) {
      this.rootView = rootView;
      this.questionContainer = questionContainer;
      this.tvQuestion = tvQuestion;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHealingUserQuestionBinding bind(@NonNull View rootView) {
      int id;
      // questionContainer is looked up before tvQuestion, and id is set before each lookup, so on
      // a break it names the child that came back null. If both are missing, only
      // questionContainer is reported.
      missingId: {
         id = R.id.questionContainer;
         ConsultMessageBubbleLayout questionContainer = (ConsultMessageBubbleLayout)ViewFinder.findChildViewById(rootView, id);
         if (questionContainer == null) {
            break missingId;
         }

         id = R.id.tvQuestion;
         AppCompatTextView tvQuestion = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvQuestion == null) {
            break missingId;
         }

         // The root is cast without a check; a root that is not a ConstraintLayout throws
         // ClassCastException.
         return new ItemHealingUserQuestionBinding((ConstraintLayout)rootView, questionContainer, tvQuestion);
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemHealingUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemHealingUserQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is fixed at false, so the inflated view, not the parent, is returned and
      // passed to bind.
      View root = inflater.inflate(R.layout.item_healing_user_question, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }
}
