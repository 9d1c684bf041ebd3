/*
 * Centered dialog asking the user to rate the app. The OK button opens the app's store listing and
 * the cancel button opens the feedback screen; both then dismiss the dialog. onStart sizes the
 * window to about 89% of the screen width, makes its background transparent, dims what lies behind
 * it and lets an outside tap cancel it. Companion.show removes any dialog already tagged
 * "MarkAppDialog" before showing a new one.
 */
package app.dialog;

import app.common.util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

import com.synonor.utils.DeviceInfo;
import com.evnozo.yuejian.mine.FeedbackActivity;

public final class MarkAppDialog extends DialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public static final void onRateClick$lambda$2(MarkAppDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      dialog.openAppMarket();
      dialog.dismiss();
   }

   /**
    * Cancel button handler: opens the feedback screen rather than only closing, then dismisses.
    */
   public static final void onViewCreated$lambda$0(MarkAppDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "this$0");
      FeedbackActivity.Companion.start$default(FeedbackActivity.Companion, dialog.getContext(), 0, 2, null);
      dialog.dismiss();
   }

   public final void openAppMarket() {
      String packageName = DeviceInfo.getAppPackageName();
      Intrinsics.checkNotNullExpressionValue(packageName, "getAppPackageName(...)");
      StringBuilder marketUrl = new StringBuilder("market://details?id=");
      Uri uri = Uri.parse(marketUrl.append(packageName).toString());
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      intent.addFlags(268435456);
      if (intent.resolveActivity(this.requireActivity().getPackageManager()) != null) {
         this.startActivity(intent);
      } else {
         // no market app installed, open the store's web page instead
         StringBuilder webUrl = new StringBuilder("https://sj.qq.com/appdetail/");
         uri = Uri.parse(webUrl.append(packageName).toString());
         this.startActivity(new Intent("android.intent.action.VIEW", uri));
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(com.evnozo.yuejian.R.layout.dialog_mark_app, container);
      MarkAppDialog dialog = this;
      ((AppCompatTextView)view.findViewById(com.evnozo.yuejian.R.id.tvCancel)).setOnClickListener(clicked -> onViewCreated$lambda$0(dialog, clicked));
      view.findViewById(com.evnozo.yuejian.R.id.tvOk).setOnClickListener(clicked -> onRateClick$lambda$2(dialog, clicked));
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

      if (window != null) {
         // Width is 0.8933333333 of the screen width, truncated to int: a 1080-pixel screen gives
         // 964. -2 is wrap-content height.
         window.setLayout((int)((double)ScreenUtils.getScreenWidth() * 0.8933333333), -2);
      }

      Dialog currentDialog = this.getDialog();
      if (currentDialog != null) {
         // Touching outside the window cancels the dialog.
         currentDialog.setCanceledOnTouchOutside(true);
      }

      if (window != null) {
         // Color 0 is fully transparent, so only the inflated layout draws a background.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      if (window != null) {
         params = window.getAttributes();
      }

      if (params != null) {
         // Dims the content behind the dialog to 80%.
         params.dimAmount = 0.8F;
      }

      if (params != null) {
         // Gravity 17 centers the window on screen.
         params.gravity = 17;
      }

      if (window != null) {
         // The dim and gravity changes take effect only once the attributes are set back on the
         // window.
         window.setAttributes(params);
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final MarkAppDialog newInstance() {
         return new MarkAppDialog();
      }

      /**
       * A previous dialog under the same tag is removed in the same transaction that shows the new
       * one, so two never stack; exceptions while showing are printed and the new instance is
       * still returned.
       */
      public final MarkAppDialog show(FragmentManager fragmentManager) {
         Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
         Fragment previous = fragmentManager.findFragmentByTag("MarkAppDialog");
         if (previous != null) {
            transaction.remove(previous);
         }

         transaction.addToBackStack((String)null);
         MarkAppDialog dialog = this.newInstance();

         try {
            if (dialog.isAdded()) {
               dialog.dismiss();
            } else {
               dialog.show(transaction, "MarkAppDialog");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return dialog;
      }
   }
}
