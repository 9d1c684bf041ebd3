// Stand-in for the JPush client SDK's NotificationMessage (not served here): the fields the app reads.
package cn.jpush.android.api

class NotificationMessage {
    @JvmField var notificationId: Int = 0
    @JvmField var notificationTitle: String? = null
    @JvmField var notificationContent: String? = null
    @JvmField var notificationExtras: String? = null
    @JvmField var notificationBuilderId: Int = 0
    @JvmField var notificationPriority: Int = 0
    @JvmField var notificationCategory: String? = null
}
