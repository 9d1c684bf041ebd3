/*
 * Starts a service with the call each API level requires, and supplies a base service that meets
 * the foreground requirement. On API 26 and later startForegroundService is used, and the started
 * service must then call startForeground promptly. KeepAliveService does that in onCreate with a
 * blank notification on the "appUpdate" channel, then stops itself.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;


public abstract class ServiceStarter {
    public static void startServiceCompat(Context context, Intent intent) {
        // A null context or intent returns without starting anything.
        if (context == null || intent == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Throwable t) {
            // Starting the service can throw on some devices; log and carry on.
            Log.e("ServiceForegroundHelper", "oppo background service bug");
        }
    }

    public abstract static class KeepAliveService extends Service {
        @Override
        public void onCreate() {
            super.onCreate();
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    String channelId = "appUpdate";
                    NotificationChannel ch = nm.getNotificationChannel(channelId);
                    if (ch == null) {
                        // The channel is created only when absent, at minimum importance and with
                        // no sound, so the short-lived notification stays unobtrusive.
                        NotificationChannel c = new NotificationChannel(channelId, "\u5176\u5b83", NotificationManager.IMPORTANCE_MIN);
                        c.setSound(null, null);
                        nm.createNotificationChannel(c);
                    }
                    ServiceNotificationInit.initialize();
                    Notification notification = NotificationBuilderFactory.create(getApplicationContext(), "appUpdate")
                            .setContentTitle("")
                            .setContentText("")
                            .build();
                    startForeground(-37201, notification);
                }
            } catch (Throwable ignored) {}
            // Runs whether or not the foreground step succeeded, because any Throwable above is
            // swallowed; below API 26 the service simply stops.
            stopSelf();
        }

        @Override
        public void onDestroy() {
            // Passing true removes the foreground notification along with the foreground state.
            stopForeground(true);
            super.onDestroy();
        }
    }
}
