/*
 * Bound service that gives every client the binder held by ProcessCommandManager's companion,
 * whatever the binding intent.
 */
package com.synonor.webview.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Keep;

@Keep
public final class ProcessCommandService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return ProcessCommandManager.Companion.getBinder();
    }
}
