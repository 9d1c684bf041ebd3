package com.evnozo.yuejian.mine;

import util.ActivityUtils;
import util.FragmentSwitcher;

import internal.DefaultConstructorMarker;

import compat.ColorCompat;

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
      // Unlike the detail screen, this title is always the fixed string resource and nothing is
      // read from the intent.
      CommonDialog titleBar = (new CommonDialog.Builder(this)).setHeaderIcon(2131231491).setTitle(this.getString(2131952551)).setCancelable(false).build();
      View container = titleBar.container;
      if (container != null) {
         container.setBackgroundColor(ColorCompat.getColor((Context)this, 2131099682));
      }

      TextView titleView = titleBar.titleView;
      if (titleView != null) {
         titleView.setTextColor(ColorCompat.getColor((Context)this, 2131099939));
      }

      ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(2131100264).navigationBarColor(2131099682).fitsSystemWindows(false).init();
   }

   @Override
   public int initView(Bundle savedInstanceState) {
      // The list fragment is created with no arguments, so it cannot depend on launch extras.
      FragmentSwitcher.replace(this.getSupportFragmentManager(), BaseFragment.factory.create(MessageListFragment.class, (Bundle)null), 16908290, false);
      return 0;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context) {
         // A null context is ignored and nothing is started.
         if (context != null) {
            ActivityUtils.startActivity(context, MessageListActivity.class);
         }

      }
   }
}
