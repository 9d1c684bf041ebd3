/*
 * Binds the item_home_activity_ticker layout, holding its RoundConstraintLayout root, the arrow
 * and gift icons and a MarqueeView. Both inflate overloads inflate the layout detached and attach
 * it on request. They then pass the root to bind, which resolves the three children by id and
 * throws if any is missing.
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

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.utils.MarqueeView;

public final class ItemHomeActivityTickerBinding implements ViewBinding {
   @NonNull
   private final RoundConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivArrow;

   @NonNull
   public final AppCompatImageView ivGift;

   @NonNull
   public final MarqueeView marqueeActivity;

   private ItemHomeActivityTickerBinding(@NonNull RoundConstraintLayout rootView, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivGift, @NonNull MarqueeView marqueeActivity) {
      this.rootView = rootView;
      this.ivArrow = ivArrow;
      this.ivGift = ivGift;
      this.marqueeActivity = marqueeActivity;
   }

   @Override
   @NonNull
   public RoundConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemHomeActivityTickerBinding bind(@NonNull View rootView) {
      int id;
      // Lookups go ivArrow, ivGift, marqueeActivity, and id tracks the current one, so a break
      // reports exactly the child that was null. For example, a layout without ivGift reports
      // ivGift and never looks up marqueeActivity.
      missingId: {
         id = R.id.ivArrow;
         AppCompatImageView ivArrow = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivArrow == null) {
            break missingId;
         }

         id = R.id.ivGift;
         AppCompatImageView ivGift = (AppCompatImageView)ViewFinder.findChildViewById(rootView, id);
         if (ivGift == null) {
            break missingId;
         }

         id = R.id.marqueeActivity;
         MarqueeView marqueeActivity = (MarqueeView)ViewFinder.findChildViewById(rootView, id);
         if (marqueeActivity == null) {
            break missingId;
         }

         // The root cast expects a RoundConstraintLayout; any other root class throws
         // ClassCastException.
         return new ItemHomeActivityTickerBinding((RoundConstraintLayout)rootView, ivArrow, ivGift, marqueeActivity);
      }

      // Reached only by a break; the id's resource name goes into the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ItemHomeActivityTickerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemHomeActivityTickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // false is always passed, so the inflated root comes back rather than the parent; attaching
      // happens just below.
      View root = inflater.inflate(R.layout.item_home_activity_ticker, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
