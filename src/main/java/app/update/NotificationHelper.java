/*
 * Builds and posts the update download's notifications: a plain status, a progress bar and a
 * tap-to-install prompt. Each post takes shared defaults from newNotificationBuilder and uses the
 * notify id from the current update configuration, so a new post replaces the one before it.
 * Channel settings come from UpdateManager's configuration when a manager exists, otherwise from a
 * fresh default UpdateConfiguration. The "appUpdate" channel is the fallback when no channel is
 * configured.
 */
package app.update;

import compat.NotificationAccess;
import compat.NotificationBuilder;

import config.UpdateConfiguration;

import manager.UpdateManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;


import com.synonor.appupdate.service.DownloadService;

import java.io.File;

/**
 * Notification-related utilities for the update download.
 */
public abstract class NotificationHelper {

    /**
     * Prefers the configured channel; otherwise registers a low-importance "appUpdate" channel
     * with lights and a badge. Registering an existing id again keeps the importance it already
     * has.
     */
    public static void createChannel(NotificationManager manager) {
        NotificationChannel channel = getChannelConfig().getNotificationChannel();
        if (channel == null) {
            channel = new NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
        }
        manager.createNotificationChannel(channel);
    }

    public static NotificationBuilder newNotificationBuilder(Context ctx, int smallIcon, String title, String text) {
        String channelId = "";
        // Below API 26 there are no notification channels, so an empty id is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getChannelId();
        }
        // The base notification is ongoing and not auto-cancelled, so it cannot be swiped away
        // during a download; callers override these flags where needed.
        return new NotificationBuilder(ctx, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(text)
                .setAutoCancel(false)
                .setOngoing(true);
    }

    public static void cancelNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(getChannelConfig().getNotifyId());
    }

    public static String getChannelId() {
        String id = "appUpdate";
        NotificationChannel channel = getChannelConfig().getNotificationChannel();
        if (channel == null) {
            return id;
        }
        String channelId = channel.getId();
        if (TextUtils.isEmpty(channelId)) return id;
        return channelId;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationAccess.from(context).areNotificationsEnabled();
    }

    public static UpdateConfiguration getChannelConfig() {
        // Without a manager, a new default configuration is built on each call, so values such as
        // the notify id come from UpdateConfiguration's defaults.
        return (UpdateManager.getInstance() == null) ? new UpdateConfiguration() : UpdateManager.getInstance().getConfiguration();
    }

    public static void showInstallNotification(Context context, int smallIcon, String title, String text, String authority, File file) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the progress notification first, so the install prompt is posted as a new
        // notification rather than as an update of the old one.
        nm.cancel(getChannelConfig().getNotifyId());

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, or getUriForFile throws IllegalArgumentException; the read grant lets the
        // installer open the content URI.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so the intent
        // carrying the new file URI is the one used.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = newNotificationBuilder(context, smallIcon, title, text)
                .setContentIntent(pending)
                .build();
        // Set after build because the shared builder turns auto-cancel off; with this flag a tap
        // dismisses the prompt.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        nm.notify(getChannelConfig().getNotifyId(), notification);
    }

    // Tapping this notification targets DownloadService
    public static void showDownloadNotification(Context context, int smallIcon, String title, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel(nm);
        Intent intent = new Intent(context, DownloadService.class);
        PendingIntent pending = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = newNotificationBuilder(context, smallIcon, title, text)
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pending)
                .setDefaults(1);
        nm.notify(getChannelConfig().getNotifyId(), builder.build());
    }

    public static void showIndeterminateNotification(Context context, int smallIcon, String title, String text) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel(nm);
        NotificationBuilder builder = newNotificationBuilder(context, smallIcon, title, text)
                .setDefaults(1);
        nm.notify(getChannelConfig().getNotifyId(), builder.build());
    }

    public static void updateProgressNotification(Context context, int smallIcon, String title, String text, int current, int total) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A current of -1 switches to an indeterminate bar; otherwise the bar is filled by current
        // over total, e.g. current 30 and total 120 shows a quarter.
        boolean indeterminate = current == -1;
        NotificationBuilder builder = newNotificationBuilder(context, smallIcon, title, text)
                .setProgress(current, total, indeterminate);
        nm.notify(getChannelConfig().getNotifyId(), builder.build());
    }
}
