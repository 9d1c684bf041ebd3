/*
 * Maps PushDisplayMessage values onto JPush local notifications and rebuilds display messages from
 * JPush notification messages. Going out, the caller supplies the id, receipt token and broadcast
 * time. Coming in, only messages whose extras pass PushNotification.parse become display messages.
 */
package push

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.data.JPushLocalNotification

/** Converts between display messages and JPush SDK notification types. */
object LocalNotificationFactory {
    fun toLocalNotification(
        message: PushDisplayMessage,
        id: Int,
        receiptToken: String,
        broadcastTime: Long,
    ): JPushLocalNotification = JPushLocalNotification().also {
        it.notificationId = id
        it.broadcastTime = broadcastTime
        it.title = message.title
        it.content = message.content
        // Extras come from withLocalReceipt(receiptToken) rather than being copied from the
        // message's extras field.
        it.extras = message.withLocalReceipt(receiptToken)
        it.builderId = message.builderId
        it.priority = message.priority
        it.category = message.category
    }

    fun fromNotificationMessage(message: cn.jpush.android.api.NotificationMessage): PushDisplayMessage? {
        // Null extras or extras that fail validation give null, and a missing title, content or
        // category becomes an empty string.
        val extras = message.notificationExtras ?: return null
        val push = PushNotification.parse(extras) ?: return null
        return PushDisplayMessage(
            notification = push,
            title = message.notificationTitle.orEmpty(),
            content = message.notificationContent.orEmpty(),
            extras = extras,
            builderId = message.notificationBuilderId,
            priority = message.notificationPriority,
            category = message.notificationCategory.orEmpty(),
        )
    }
}
