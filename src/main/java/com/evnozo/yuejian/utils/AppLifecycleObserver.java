/*
 * Pauses and resumes background music as the observed lifecycle stops and starts, by sending
 * action intents to MusicService. Stopping always sends PAUSE_MUSIC; starting sends RESUME_MUSIC
 * only under the conditions checked in onEnterForeground.
 */
package com.evnozo.yuejian.utils;

import log.Logger;

import util.ActivityStack;
import app.common.util.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evnozo.yuejian.main.activity.MainActivity;
import com.evnozo.yuejian.main.activity.SplashActivity;

public final class AppLifecycleObserver implements LifecycleObserver {
   public final Context context;

   public final void sendMusicAction(String action) {
      try {
         Intent intent = new Intent(this.context, MusicService.class);
         intent.setAction(action);
         this.context.startService(intent);
      } catch (Exception e) {
         // Failures to start the service are logged and swallowed, so the lifecycle callback does
         // not crash on them.
         Logger.log("wdf---" + e.getMessage());
      }

   }

   @OnLifecycleEvent(
      value = Lifecycle.Event.ON_STOP
   )
   public final void onEnterBackground() {
      this.sendMusicAction("PAUSE_MUSIC");
   }

   @OnLifecycleEvent(
      value = Lifecycle.Event.ON_START
   )
   public final void onEnterForeground() {
      // When launchState is 1 and the splash screen is on top, the saved is_bgm_open setting
      // decides, and it counts as on when it was never saved.
      if (ActivityStack.launchState == 1 && Intrinsics.areEqual(ActivityStack.getInstance().getTopActivity().getClass(), SplashActivity.class)) {
         if (PreferenceUtils.getBoolean("is_bgm_open", true)) {
            this.sendMusicAction("RESUME_MUSIC");
         }

      } else {
         // Otherwise music resumes only if a MainActivity is on the stack and reports
         // isAuditEnabled; when none is found, nothing is sent.
         Activity activity = ActivityStack.getInstance().findActivity(MainActivity.class);
         MainActivity mainActivity;
         if (activity instanceof MainActivity) {
            mainActivity = (MainActivity)activity;
         } else {
            mainActivity = null;
         }

         if (mainActivity != null && mainActivity.isAuditEnabled()) {
            this.sendMusicAction("RESUME_MUSIC");
         }

      }
   }

   public AppLifecycleObserver(Context context) {
      super();
      this.context = context;
   }
}
