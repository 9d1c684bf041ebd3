// Stand-in for the JPush client SDK's JPushInterface (cn.jiguang.sdk:jpush is not served here).
// A local push service: init assigns this install a registration id (kept in SharedPreferences) and
// delivers onRegister/onConnected to the app's JPushMessageReceiver; local notifications go to the
// platform NotificationManager.
package cn.jpush.android.api

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import cn.jpush.android.data.JPushLocalNotification
import cn.jpush.android.service.JPushMessageReceiver
import java.util.UUID

object JPushInterface {
    private const val PREFS = "jpush_standin"
    private const val CHANNEL = "jpush_local"
    private var debug = false
    private var badge = 0

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debug = enabled
    }

    /** Registers this install: a new id the first time, the stored one after. */
    @JvmStatic
    fun init(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var id = prefs.getString("registration_id", null)
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19)
            prefs.edit().putString("registration_id", id).apply()
        }
        deliver(context, JPushMessageReceiver.EVENT_REGISTER, id)
        deliver(context, JPushMessageReceiver.EVENT_CONNECTED, null)
    }

    /** The id init assigned; empty before init. */
    @JvmStatic
    fun getRegistrationID(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("registration_id", "")

    @JvmStatic
    fun setBadgeNumber(context: Context, number: Int) {
        badge = number
    }

    @JvmStatic
    fun addLocalNotification(context: Context, notification: JPushLocalNotification) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(CHANNEL) == null) {
                manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT))
            }
            android.app.Notification.Builder(context, CHANNEL)
        } else {
            @Suppress("DEPRECATION") android.app.Notification.Builder(context)
        }
        builder.setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(notification.title)
            .setContentText(notification.content)
            .setWhen(notification.broadcastTime)
            .setAutoCancel(true)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (launch != null) {
            launch.putExtra("cn.jpush.android.EXTRA", notification.extras)
            builder.setContentIntent(android.app.PendingIntent.getActivity(context, notification.notificationId, launch,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(notification.notificationId, builder.build())
    }

    @JvmStatic
    fun removeLocalNotification(context: Context, notificationId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
    }

    /** Sends an event to the app's receiver declared for [JPushMessageReceiver.ACTION] in the manifest. */
    private fun deliver(context: Context, event: String, value: String?) {
        val intent = Intent(JPushMessageReceiver.ACTION)
            .setPackage(context.packageName)
            .putExtra(JPushMessageReceiver.EXTRA_EVENT, event)
            .putExtra(JPushMessageReceiver.EXTRA_VALUE, value)
        context.sendBroadcast(intent)
    }
}
