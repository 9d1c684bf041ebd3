/*
 * Hosts the message notice list: a black title bar with a fixed title, a transparent status bar,
 * and a MessageListFragment placed with no arguments. Companion.start opens it with no extras, and
 * nothing is read from the intent.
 */
package com.evnozo.yuejian.mine;

import app.common.util.ActivityNavigator;
import app.common.util.FragmentUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import res.ResourceUtils;

import activity.BaseActivity;

import app.fragment.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import dialog.CommonDialog;

import message.MessageListFragment;

public final class MessageListActivity extends BaseActivity {
   public static final MessageListActivity.Companion companion = new MessageListActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void initHead() {
      // Unlike the detail screen, the title is always the notice-title string, so no extra can
      // change it.
      CommonDialog titleBar = (new CommonDialog.Builder(this)).setHeaderIcon(com.evnozo.yuejian.R.drawable.login_icon_back_white).setTitle(this.getString(com.evnozo.yuejian.R.string.text_message_notice_title)).setCancelable(false).build();
      View container = titleBar.container;
      if (container != null) {
         container.setBackgroundColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.black));
      }

      TextView titleView = titleBar.titleView;
      if (titleView != null) {
         titleView.setTextColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.color_D9D9D9));
      }

      // Same system-bar setup as the detail screen; fitsSystemWindows(false) lets content run
      // under the transparent status bar.
      ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(com.evnozo.yuejian.R.color.transparent).navigationBarColor(com.evnozo.yuejian.R.color.black).fitsSystemWindows(false).init();
   }

   @Override
   public int initView(Bundle savedInstanceState) {
      // The fragment is created with a null bundle, so it receives no arguments; 0 is returned to
      // the caller.
      FragmentUtils.replace(this.getSupportFragmentManager(), BaseFragment.factory.create(MessageListFragment.class, (Bundle)null), 16908290, false);
      return 0;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         // A null context is ignored silently.
         if (context != null) {
            ActivityNavigator.startActivity(context, MessageListActivity.class);
         }

      }
   }
}
