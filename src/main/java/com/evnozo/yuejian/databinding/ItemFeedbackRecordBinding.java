/*
 * Collects typed references to the RoundLinearLayout root and fourteen child views of the
 * item_feedback_record layout: avatar, role, time, original and reply text with their image rows,
 * and the helpful/unhelpful vote controls. Callers reach these views through plain final fields
 * with no repeated lookups. bind resolves each id in turn and builds the binding only when all
 * fourteen are present. Both inflate overloads end in bind, and every field is set once in the
 * private constructor.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;

public final class ItemFeedbackRecordBinding implements ViewBinding {
   @NonNull
   private final RoundLinearLayout rootView;

   @NonNull
   public final RoundedImageView avatar;

   @NonNull
   public final RoundFrameLayout helpful;

   @NonNull
   public final AppCompatImageView helpfulIcon;

   @NonNull
   public final AppCompatTextView helpfulLabel;

   @NonNull
   public final AppCompatTextView original;

   @NonNull
   public final LinearLayout originalImages;

   @NonNull
   public final AppCompatTextView reply;

   @NonNull
   public final LinearLayout replyImages;

   @NonNull
   public final AppCompatTextView role;

   @NonNull
   public final AppCompatTextView time;

   @NonNull
   public final RoundFrameLayout unhelpful;

   @NonNull
   public final AppCompatImageView unhelpfulIcon;

   @NonNull
   public final AppCompatTextView unhelpfulLabel;

   @NonNull
   public final LinearLayout votes;

   /**
    * Arguments arrive in the same order bind looks them up, and bind has already checked each one
    * for null.
    */
   private ItemFeedbackRecordBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundedImageView avatar, @NonNull RoundFrameLayout helpful, @NonNull AppCompatImageView helpfulIcon, @NonNull AppCompatTextView helpfulLabel, @NonNull AppCompatTextView original, @NonNull LinearLayout originalImages, @NonNull AppCompatTextView reply, @NonNull LinearLayout replyImages, @NonNull AppCompatTextView role, @NonNull AppCompatTextView time, @NonNull RoundFrameLayout unhelpful, @NonNull AppCompatImageView unhelpfulIcon, @NonNull AppCompatTextView unhelpfulLabel, @NonNull LinearLayout votes) {
      this.rootView = rootView;
      this.avatar = avatar;
      this.helpful = helpful;
      this.helpfulIcon = helpfulIcon;
      this.helpfulLabel = helpfulLabel;
      this.original = original;
      this.originalImages = originalImages;
      this.reply = reply;
      this.replyImages = replyImages;
      this.role = role;
      this.time = time;
      this.unhelpful = unhelpful;
      this.unhelpfulIcon = unhelpfulIcon;
      this.unhelpfulLabel = unhelpfulLabel;
      this.votes = votes;
   }

   @Override
   @NonNull
   public RoundLinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemFeedbackRecordBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in field order and stop at the first null. id is updated before each lookup,
      // so when the block is left early it still holds the id of the view that was not found.
      // Example: if helpful_icon is absent, avatar and helpful succeed, the break leaves id equal
      // to R.id.helpful_icon, and the later ids are never tried.
      missingId: {
         id = R.id.avatar;
         RoundedImageView avatar = (RoundedImageView)ViewFinder.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = R.id.helpful;
         RoundFrameLayout helpful = (RoundFrameLayout)ViewFinder.findChildViewById(rootView, id);
         if (helpful == null) {
            break missingId;
         }

         id = R.id.helpful_icon;
         AppCompatImageView helpfulIcon = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (helpfulIcon == null) {
            break missingId;
         }

         id = R.id.helpful_label;
         AppCompatTextView helpfulLabel = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (helpfulLabel == null) {
            break missingId;
         }

         id = R.id.original;
         AppCompatTextView original = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (original == null) {
            break missingId;
         }

         id = R.id.original_images;
         LinearLayout originalImages = (LinearLayout)ViewFinder.findChildViewById(rootView, id);
         if (originalImages == null) {
            break missingId;
         }

         id = R.id.reply;
         AppCompatTextView reply = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (reply == null) {
            break missingId;
         }

         id = R.id.reply_images;
         LinearLayout replyImages = (LinearLayout)ViewFinder.findChildViewById(rootView, id);
         if (replyImages == null) {
            break missingId;
         }

         id = R.id.role;
         AppCompatTextView role = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (role == null) {
            break missingId;
         }

         id = R.id.time;
         AppCompatTextView time = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (time == null) {
            break missingId;
         }

         id = R.id.unhelpful;
         RoundFrameLayout unhelpful = (RoundFrameLayout)ViewFinder.findChildViewById(rootView, id);
         if (unhelpful == null) {
            break missingId;
         }

         id = R.id.unhelpful_icon;
         AppCompatImageView unhelpfulIcon = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (unhelpfulIcon == null) {
            break missingId;
         }

         id = R.id.unhelpful_label;
         AppCompatTextView unhelpfulLabel = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (unhelpfulLabel == null) {
            break missingId;
         }

         // votes is the last lookup; once it passes, every required child exists and the
         // constructor below can run.
         id = R.id.votes;
         LinearLayout votes = (LinearLayout)ViewFinder.findChildViewById(rootView, id);
         if (votes == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a RoundLinearLayout; any other root type throws
         // ClassCastException here.
         return new ItemFeedbackRecordBinding((RoundLinearLayout)rootView, avatar, helpful, helpfulIcon, helpfulLabel, original, originalImages, reply, replyImages, role, time, unhelpful, unhelpfulIcon, unhelpfulLabel, votes);
      }

      // Reached only after a break. The remembered id is turned into its resource name for the
      // exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflater has no container to build layout parameters from, so the
      // root's layout_ attributes are not applied. The three-argument form applies them when a
      // parent is known.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false is always passed here and attaching is done by addView below. That way bind sees the
      // inflated root itself, not the parent that inflate would return when attaching.
      View root = inflater.inflate(R.layout.item_feedback_record, parent, false);
      // parent must be non-null when attachToParent is true, or addView throws.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
