/*
 * Records whether the app process is in the foreground or background by observing the process-wide
 * lifecycle. The result is kept in a lazily created shared instance whose status field other code
 * reads.
 */
package com.synonor.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class LifecycleStatusUtils implements LifecycleObserver {

    public static LifecycleStatusUtils instance;

    public static LifecycleStatusUtils getInstance() {
        if (instance == null) {
            instance = new LifecycleStatusUtils();
        }
        return instance;
    }

    /**
     * 默认为 已经关闭
     */
    public AppStatus status = AppStatus.KILL;
    public enum AppStatus{
        KILL,
        BACKGROUNT,
        FOREGROUNT
    }

    public void register() {
        // Before this call status stays KILL. After it, the shared process lifecycle drives the
        // two handlers below, and nothing shown sets status back to KILL.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground(){
        status = AppStatus.FOREGROUNT;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground(){
        status = AppStatus.BACKGROUNT;
    }

}
