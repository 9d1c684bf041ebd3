/*
 * Listens for the process lifecycle's ON_STOP and ON_START events and controls background music by
 * sending action intents to MusicService. Going to the background always sends a pause. Coming
 * back sends a resume only in the cases checked in onEnterForeground.
 */
package com.evnozo.yuejian.utils

import log.Logger

import app.common.util.AppActivityStack
import app.common.util.PreferenceUtils

import analytics.AppLifecycleTracker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.SplashActivity

class AppLifecycleObserver(private val context: Context) : LifecycleObserver {
    private fun sendMusicCommand(action: String) {
        try {
            val intent = Intent(context, MusicService::class.java)
            intent.action = action
            // Any exception from starting the service is logged and swallowed, so a lifecycle
            // callback never crashes.
            context.startService(intent)
        }catch (e:Exception){
            Logger.log("wdf---"+e.message)
        }
    }

    @SuppressLint("RestrictedApi")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        AppLifecycleTracker.onForegroundLost()
        sendMusicCommand("PAUSE_MUSIC")
    }

    @SuppressLint("RestrictedApi")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        AppLifecycleTracker.onForegroundResumed()
        //冷启动时使用原背景音乐
        if (AppActivityStack.activityCount == 1){
            if (AppActivityStack.getInstance().currentActivity()::class.java == SplashActivity::class.java){
                if (PreferenceUtils.getBoolean("is_bgm_open",true)){
                    sendMusicCommand("RESUME_MUSIC")
                }
                return
            }
        }
        (AppActivityStack.getInstance().getActivity(MainActivity::class.java) as? MainActivity)?.apply {
            if (auditMode){
                sendMusicCommand("RESUME_MUSIC")
            }
        }

    }

}
