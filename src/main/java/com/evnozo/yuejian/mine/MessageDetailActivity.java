/*
 * Shows one message notice: the title bar takes its text from the message_title extra, and the
 * body is a MessageDetailFragment that receives every extra of the launching intent.
 * Companion.start packs message_id and message_title into those extras, so the keys written there
 * must match the keys read here. initHead and initView share no state beyond the intent.
 */
package com.evnozo.yuejian.mine;

import kotlin.Pair;

import bundle.BundleUtils;

import app.common.util.ActivityNavigator;
import app.common.util.FragmentUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import res.ResourceUtils;

import activity.BaseActivity;

import app.fragment.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import dialog.CommonDialog;

import message.MessageDetailFragment;

public final class MessageDetailActivity extends BaseActivity {
   /**
    * Static entry point, created once with the class; it holds no state.
    */
   public static final MessageDetailActivity.Companion companion = new MessageDetailActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void initHead() {
      // A null or empty title falls back to the notice-detail string, so a start call with
      // messageTitle null or "" still shows a heading.
      String title;
      Intent intent = this.getIntent();
      if (intent != null) {
         title = intent.getStringExtra("message_title");
      } else {
         title = null;
      }

      CommonDialog titleBar = (new CommonDialog.Builder(this)).setHeaderIcon(com.evnozo.yuejian.R.drawable.login_icon_back_white).setTitle(title == null || title.length() == 0 ? this.getString(com.evnozo.yuejian.R.string.text_message_notice_detail) : title).setCancelable(false).build();
      // Both views are null-checked before restyling, which turns the builder's default bar into a
      // black bar with a light grey title.
      View container = titleBar.container;
      if (container != null) {
         container.setBackgroundColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.black));
      }

      TextView titleView = titleBar.titleView;
      if (titleView != null) {
         titleView.setTextColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.color_D9D9D9));
      }

      // Light status-bar icons on a transparent status bar and a black navigation bar;
      // fitsSystemWindows(false) lets content draw under the status bar.
      ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(com.evnozo.yuejian.R.color.transparent).navigationBarColor(com.evnozo.yuejian.R.color.black).fitsSystemWindows(false).init();
   }

   @Override
   public int initView(Bundle savedInstanceState) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      BaseFragment.Factory factory = BaseFragment.factory;
      Class fragmentClass = MessageDetailFragment.class;
      Intent intent = this.getIntent();
      Bundle extras;
      if (intent != null) {
         extras = intent.getExtras();
      } else {
         extras = null;
      }

      // The fragment gets the whole extras bundle, so message_id reaches it along with the title;
      // 0 is returned to the caller.
      FragmentUtils.replace(fragmentManager, factory.create(fragmentClass, extras), 16908290, false);
      return 0;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context, String messageId, String messageTitle) {
         // A null context returns without starting anything and without an error.
         if (context != null) {
            Pair[] extras = new Pair[]{new Pair("message_id", messageId), new Pair("message_title", messageTitle)};
            ActivityNavigator.startActivity(BundleUtils.of(extras), context, MessageDetailActivity.class);
         }

      }
   }
}
