/*
 * Holds typed references to the RoundFrameLayout root, the remove button and the thumbnail of the
 * item_feedback_image layout. Either inflate overload inflates the layout without attaching it,
 * adds it to the parent on request, then passes the root to bind. bind looks up each child by id
 * and stops at the first one that is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;

public final class ItemFeedbackImageBinding implements ViewBinding {
   @NonNull
   private final RoundFrameLayout rootView;

   @NonNull
   public final RoundTextView remove;

   @NonNull
   public final AppCompatImageView thumbnail;

   private ItemFeedbackImageBinding(@NonNull RoundFrameLayout rootView, @NonNull RoundTextView remove, @NonNull AppCompatImageView thumbnail) {
      this.rootView = rootView;
      this.remove = remove;
      this.thumbnail = thumbnail;
   }

   @Override
   @NonNull
   public RoundFrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
      int id;
      // id always holds the id of the last lookup tried, so breaking out of this block leaves it
      // naming the view that was missing. remove is checked before thumbnail, so if both are
      // absent only remove is reported.
      missingId: {
         id = R.id.remove;
         RoundTextView remove = (RoundTextView)ViewFinder.findChildViewById(rootView, id);
         if (remove == null) {
            break missingId;
         }

         id = R.id.thumbnail;
         AppCompatImageView thumbnail = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (thumbnail == null) {
            break missingId;
         }

         return new ItemFeedbackImageBinding((RoundFrameLayout)rootView, remove, thumbnail);
      }

      // getResourceName gives the package:type/entry form. A missing thumbnail therefore yields a
      // message ending in that view's full id name.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
