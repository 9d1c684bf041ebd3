// Stand-in for the JPush client SDK's JPushLocalNotification (not served here).
package cn.jpush.android.data

class JPushLocalNotification {
    var notificationId: Int = 0
    var broadcastTime: Long = 0
    var title: String? = null
    var content: String? = null
    var extras: String? = null
    var builderId: Int = 0
    var priority: Int = 0
    var category: String? = null
}
