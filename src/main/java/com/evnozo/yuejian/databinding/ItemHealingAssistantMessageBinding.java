/*
 * Binds the item_healing_assistant_message layout. It holds a ConstraintLayout root, a
 * ConsultMessageBubbleLayout container, a PrinterTextView for the assistant's message, an
 * AI-generated label, and three title image and RoundTextView pairs named angel, positive and
 * rise. bind looks up all nine children by id in a fixed order and either returns a fully
 * populated binding or throws, naming the first absent view. Both inflate overloads go through
 * bind, so an inflated view is checked the same way as one passed straight to bind.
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
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.consult.view.ConsultMessageBubbleLayout;
import com.evnozo.yuejian.utils.PrinterTextView;

public final class ItemHealingAssistantMessageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConsultMessageBubbleLayout assistantMessageContainer;

   @NonNull
   public final AppCompatImageView ivAngelTitle;

   @NonNull
   public final AppCompatImageView ivPositiveTitle;

   @NonNull
   public final AppCompatImageView ivRiseTitle;

   @NonNull
   public final AppCompatTextView tvAiGenerated;

   @NonNull
   public final RoundTextView tvAngelBless;

   @NonNull
   public final PrinterTextView tvAssistantMessage;

   @NonNull
   public final RoundTextView tvPositive;

   @NonNull
   public final RoundTextView tvRise;

   /**
    * Private, so instances come only from bind, which ensures all nine views are non-null before
    * calling it.
    */
   private ItemHealingAssistantMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ConsultMessageBubbleLayout assistantMessageContainer, @NonNull AppCompatImageView ivAngelTitle, @NonNull AppCompatImageView ivPositiveTitle, @NonNull AppCompatImageView ivRiseTitle, @NonNull AppCompatTextView tvAiGenerated, @NonNull RoundTextView tvAngelBless, @NonNull PrinterTextView tvAssistantMessage, @NonNull RoundTextView tvPositive, @NonNull RoundTextView tvRise) {
      this.rootView = rootView;
      this.assistantMessageContainer = assistantMessageContainer;
      this.ivAngelTitle = ivAngelTitle;
      this.ivPositiveTitle = ivPositiveTitle;
      this.ivRiseTitle = ivRiseTitle;
      this.tvAiGenerated = tvAiGenerated;
      this.tvAngelBless = tvAngelBless;
      this.tvAssistantMessage = tvAssistantMessage;
      this.tvPositive = tvPositive;
      this.tvRise = tvRise;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHealingAssistantMessageBinding bind(@NonNull View rootView) {
      int id;
      // Each step records the id first, then looks it up. A null result breaks out with id still
      // naming that view, so lookups after the first miss are skipped. For instance, a layout
      // lacking tvAiGenerated passes the four lookups before it and reports only tvAiGenerated,
      // even if later views are missing too.
      missingId: {
         id = R.id.assistantMessageContainer;
         ConsultMessageBubbleLayout assistantMessageContainer = (ConsultMessageBubbleLayout)ViewFinder.findChildViewById(rootView, id);
         if (assistantMessageContainer == null) {
            break missingId;
         }

         id = R.id.ivAngelTitle;
         AppCompatImageView ivAngelTitle = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivAngelTitle == null) {
            break missingId;
         }

         id = R.id.ivPositiveTitle;
         AppCompatImageView ivPositiveTitle = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivPositiveTitle == null) {
            break missingId;
         }

         id = R.id.ivRiseTitle;
         AppCompatImageView ivRiseTitle = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivRiseTitle == null) {
            break missingId;
         }

         id = R.id.tvAiGenerated;
         AppCompatTextView tvAiGenerated = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvAiGenerated == null) {
            break missingId;
         }

         id = R.id.tvAngelBless;
         RoundTextView tvAngelBless = (RoundTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvAngelBless == null) {
            break missingId;
         }

         id = R.id.tvAssistantMessage;
         // A view with this id but of another class fails this cast with ClassCastException. It
         // does not take the missing-view path, which only handles null.
         PrinterTextView tvAssistantMessage = (PrinterTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvAssistantMessage == null) {
            break missingId;
         }

         id = R.id.tvPositive;
         RoundTextView tvPositive = (RoundTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvPositive == null) {
            break missingId;
         }

         id = R.id.tvRise;
         RoundTextView tvRise = (RoundTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvRise == null) {
            break missingId;
         }

         return new ItemHealingAssistantMessageBinding((ConstraintLayout)rootView, assistantMessageContainer, ivAngelTitle, ivPositiveTitle, ivRiseTitle, tvAiGenerated, tvAngelBless, tvAssistantMessage, tvPositive, tvRise);
      }

      // Builds the message from the id's full resource name, in package:type/entry form, so the
      // exception shows which layout child is missing.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemHealingAssistantMessageBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attaching; the caller must add the returned root to a
      // container itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemHealingAssistantMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached, with parent only supplying layout parameters; attaching is
      // left to the addView below.
      View root = inflater.inflate(R.layout.item_healing_assistant_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
