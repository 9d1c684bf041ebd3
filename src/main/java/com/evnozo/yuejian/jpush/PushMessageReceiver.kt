/*
 * Maps each JPush receiver callback to PushManager. Registration, connection and
 * notification-setting callbacks only request a refresh. The display decision, arrived and hidden
 * notifications, and opened notifications each go to their own PushManager method.
 */
package com.evnozo.yuejian.jpush

import android.content.Context

import push.PushManager

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

/**
 * 接收 JPush 回调并转交给 [PushManager]。
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String) {
        PushManager.scheduleRefresh()
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        // A disconnect triggers nothing; only a successful connection schedules a refresh.
        if (isConnected) PushManager.scheduleRefresh()
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        PushManager.scheduleRefresh()
    }

    override fun isNeedShowNotification(
        context: Context,
        message: NotificationMessage,
        source: String,
    ): Boolean {
        // The SDK uses this boolean to decide whether to show the notification.
        return PushManager.shouldDisplay(message)
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        // The base receiver handles the message before PushManager posts it as shown.
        super.onNotifyMessageArrived(context, message)
        PushManager.postFromMessage(message, native = true)
    }

    override fun onNotifyMessageUnShow(context: Context, message: NotificationMessage) {
        // The notification was not shown, so native is false.
        PushManager.postFromMessage(message, native = false)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // Only the notification's extras are passed on, along with the context.
        PushManager.postCheck(context, message.notificationExtras)
    }
}
