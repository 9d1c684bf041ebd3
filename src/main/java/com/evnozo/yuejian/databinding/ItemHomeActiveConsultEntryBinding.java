/*
 * Binds the item_home_active_consult_entry layout, keeping its ConstraintLayout root and ten
 * children. They are the clip and background layouts, a countdown chip, a header container, four
 * image views (wheel, close, entrance, time icon) and two text views for the action and the
 * countdown. bind resolves them by id in field order and throws on the first one absent; both
 * inflate overloads create the layout and run the same bind check. Several children are Round*
 * widget classes, so each cast depends on the layout declaring exactly that class.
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

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundCornerLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;

public final class ItemHomeActiveConsultEntryBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RoundCornerLayout activeConsultCardClip;

   @NonNull
   public final RoundFrameLayout bgView;

   @NonNull
   public final RoundConstraintLayout countdownChip;

   @NonNull
   public final RoundConstraintLayout headerContainer;

   @NonNull
   public final AppCompatImageView ivActiveCardWheel;

   @NonNull
   public final AppCompatImageView ivActiveConsultClose;

   @NonNull
   public final AppCompatImageView ivConsultationEntrance;

   @NonNull
   public final AppCompatImageView ivTime;

   @NonNull
   public final AppCompatTextView tvActiveConsultAction;

   @NonNull
   public final AppCompatTextView tvCountdown;

   /**
    * Only bind calls this constructor, after every lookup has succeeded, so each public final
    * field is non-null once the binding exists.
    */
   private ItemHomeActiveConsultEntryBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCornerLayout activeConsultCardClip, @NonNull RoundFrameLayout bgView, @NonNull RoundConstraintLayout countdownChip, @NonNull RoundConstraintLayout headerContainer, @NonNull AppCompatImageView ivActiveCardWheel, @NonNull AppCompatImageView ivActiveConsultClose, @NonNull AppCompatImageView ivConsultationEntrance, @NonNull AppCompatImageView ivTime, @NonNull AppCompatTextView tvActiveConsultAction, @NonNull AppCompatTextView tvCountdown) {
      this.rootView = rootView;
      this.activeConsultCardClip = activeConsultCardClip;
      this.bgView = bgView;
      this.countdownChip = countdownChip;
      this.headerContainer = headerContainer;
      this.ivActiveCardWheel = ivActiveCardWheel;
      this.ivActiveConsultClose = ivActiveConsultClose;
      this.ivConsultationEntrance = ivConsultationEntrance;
      this.ivTime = ivTime;
      this.tvActiveConsultAction = tvActiveConsultAction;
      this.tvCountdown = tvCountdown;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeActiveConsultEntryBinding bind(@NonNull View rootView) {
      int id;
      // id is assigned before each lookup and read only after a break, so it always names the
      // child that was null. Example: if countdownChip is missing, activeConsultCardClip and
      // bgView are found and the third lookup returns null. The exception then names
      // countdownChip, and headerContainer and the later ids are never looked up.
      missingId: {
         id = R.id.activeConsultCardClip;
         RoundCornerLayout activeConsultCardClip = (RoundCornerLayout)ViewFinder.findChildViewById(rootView, id);
         if (activeConsultCardClip == null) {
            break missingId;
         }

         id = R.id.bgView;
         RoundFrameLayout bgView = (RoundFrameLayout)ViewFinder.findChildViewById(rootView, id);
         if (bgView == null) {
            break missingId;
         }

         // countdownChip and headerContainer share the RoundConstraintLayout type, so each cast
         // succeeds as long as its id points at a view of that class.
         id = R.id.countdownChip;
         RoundConstraintLayout countdownChip = (RoundConstraintLayout)ViewFinder.findChildViewById(rootView, id);
         if (countdownChip == null) {
            break missingId;
         }

         id = R.id.headerContainer;
         RoundConstraintLayout headerContainer = (RoundConstraintLayout)ViewFinder.findChildViewById(rootView, id);
         if (headerContainer == null) {
            break missingId;
         }

         id = R.id.ivActiveCardWheel;
         AppCompatImageView ivActiveCardWheel = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivActiveCardWheel == null) {
            break missingId;
         }

         id = R.id.ivActiveConsultClose;
         AppCompatImageView ivActiveConsultClose = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivActiveConsultClose == null) {
            break missingId;
         }

         id = R.id.ivConsultationEntrance;
         AppCompatImageView ivConsultationEntrance = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivConsultationEntrance == null) {
            break missingId;
         }

         id = R.id.ivTime;
         AppCompatImageView ivTime = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivTime == null) {
            break missingId;
         }

         id = R.id.tvActiveConsultAction;
         AppCompatTextView tvActiveConsultAction = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvActiveConsultAction == null) {
            break missingId;
         }

         // tvCountdown is the final check; once it passes, the method cannot reach the exception
         // below.
         id = R.id.tvCountdown;
         AppCompatTextView tvCountdown = (AppCompatTextView)ViewFinder.findChildViewById(rootView, id);
         if (tvCountdown == null) {
            break missingId;
         }

         return new ItemHomeActiveConsultEntryBinding((ConstraintLayout)rootView, activeConsultCardClip, bgView, countdownChip, headerContainer, ivActiveCardWheel, ivActiveConsultClose, ivConsultationEntrance, ivTime, tvActiveConsultAction, tvCountdown);
      }

      // Converts the missing id into its full resource name, so the NullPointerException message
      // identifies the exact child.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemHomeActiveConsultEntryBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attaching, leaving placement to the caller.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemHomeActiveConsultEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the root itself. That keeps the return value the inflated
      // root, so bind receives the ConstraintLayout it casts.
      View root = inflater.inflate(R.layout.item_home_active_consult_entry, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
