package com.synonor.appupdate.service;

import android.content.Intent;
import android.os.IBinder;

import app.update.ServiceStarter;

/**
 * The app-update service that the download notification starts (NotificationHelper): the
 * foreground "appUpdate" service of ServiceStarter.KeepAliveService. It is started, not bound.
 */
public class DownloadService extends ServiceStarter.KeepAliveService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
