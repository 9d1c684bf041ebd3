/*
 * Wraps the root of the item_f041_home_report layout, which has no child views with ids to hold,
 * so the binding keeps only its FrameLayout root. Both inflate overloads inflate the layout and
 * hand the result to bind, which checks the root and casts it.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.evnozo.yuejian.R;

public final class ItemF041HomeReportBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   private ItemF041HomeReportBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemF041HomeReportBinding bind(@NonNull View rootView) {
      // A null root is rejected here, with the parameter name as the message. A root that is not a
      // FrameLayout gets past this check and fails at the cast instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         return new ItemF041HomeReportBinding((FrameLayout)rootView);
      }
   }

   @NonNull
   public static ItemF041HomeReportBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemF041HomeReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_f041_home_report, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
