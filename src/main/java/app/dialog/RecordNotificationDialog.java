/*
 * Centered one-button notice at 90% of screen width. Its button sets the
 * "is_first_notification_record" preference to false and closes the dialog, while an outside tap
 * does not close it. Companion.show replaces any dialog already under the tag
 * "GuideRecordNotificationDialog".
 */
package app.dialog;

import app.common.util.ScreenUtils;
import app.common.util.PreferenceUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class RecordNotificationDialog extends DialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * The only click handler; it is wired to the tvCancel view, so that single button both records
    * the flag and closes the dialog.
    */
   public static final void onGotItClick(RecordNotificationDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      PreferenceUtils.put("is_first_notification_record", false);
      dialog.dismiss();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_guide_record_notification, container);
      RecordNotificationDialog dialog = this;
      ((AppCompatTextView)view.findViewById(com.evnozo.yuejian.R.id.tvCancel)).setOnClickListener(clicked -> onGotItClick(dialog, clicked));
      return view;
   }

   @Override
   public void onStart() {
      super.onStart();
      WindowManager.LayoutParams params = null;
      Dialog dialog = this.getDialog();
      Window window;
      if (dialog != null) {
         window = dialog.getWindow();
      } else {
         window = null;
      }

      Activity activity = this.getActivity();
      DisplayMetrics metrics;
      if (activity != null) {
         WindowManager windowManager = activity.getWindowManager();
         if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
               metrics = new DisplayMetrics();
               display.getMetrics(metrics);
            }
         }
      }

      // For example, a 1080-pixel-wide screen gives a 972-pixel window.
      if (window != null) {
         // 90% of the screen width, height wraps the content
         window.setLayout((int)((double)ScreenUtils.getScreenWidth() * 0.9), -2);
      }

      Dialog currentDialog = this.getDialog();
      if (currentDialog != null) {
         // Outside taps do not cancel; the back key still can, since the dialog's cancelable
         // setting is left unchanged.
         currentDialog.setCanceledOnTouchOutside(false);
      }

      if (window != null) {
         // Color 0 is transparent, leaving the layout's own background visible.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      if (window != null) {
         params = window.getAttributes();
      }

      if (params != null) {
         // Dims what lies behind the dialog to 80%.
         params.dimAmount = 0.8F;
      }

      if (params != null) {
         params.gravity = Gravity.CENTER;
      }

      if (window != null) {
         // Applies the dim and centered gravity; edits to the attributes object alone are not
         // applied.
         window.setAttributes(params);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final RecordNotificationDialog newInstance() {
         return new RecordNotificationDialog();
      }

      /**
       * The lookup tag matches the tag passed to show, so an earlier instance is found and removed
       * in the same transaction, which also goes on the back stack. Show errors are printed and
       * the new instance is returned regardless.
       */
      public final RecordNotificationDialog show(FragmentManager fragmentManager) {
         Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
         Fragment previous = fragmentManager.findFragmentByTag("GuideRecordNotificationDialog");
         if (previous != null) {
            transaction.remove(previous);
         }

         transaction.addToBackStack((String)null);
         RecordNotificationDialog dialog = this.newInstance();

         try {
            if (dialog.isAdded()) {
               dialog.dismiss();
            } else {
               dialog.show(transaction, "GuideRecordNotificationDialog");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return dialog;
      }
   }
}
