/*
 * Bound service whose onBind returns the shared ProcessCommandManager instance as every client's
 * binder.
 */
package com.synonor.webview.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class ProcessCommandService : Service() {
    /**
     * 返回服务内现实的aidl中的stub.实现类
     */
    override fun onBind(intent: Intent): IBinder = ProcessCommandManager.instance
}
