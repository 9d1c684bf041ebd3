// Stand-in for the JPush client SDK's JPushMessageReceiver (not served here): a BroadcastReceiver that
// turns the stand-in JPushInterface's broadcasts into the SDK's callbacks. Declare the app's subclass in
// the manifest with an intent-filter for ACTION ("cn.jpush.android.intent.RECEIVER_MESSAGE").
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage

/**
 * In this stub onReceive handles only the register and connected events, and always reports
 * connected as true; the message, notification, tag, alias and command callbacks are never called,
 * unlike the JPush SDK, which calls them from its push service.
 */
abstract class JPushMessageReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE"
        const val EXTRA_EVENT = "cn.jpush.android.EVENT"
        const val EXTRA_VALUE = "cn.jpush.android.VALUE"
        const val EVENT_REGISTER = "register"
        const val EVENT_CONNECTED = "connected"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getStringExtra(EXTRA_EVENT)) {
            EVENT_REGISTER -> onRegister(context, intent.getStringExtra(EXTRA_VALUE).orEmpty())
            EVENT_CONNECTED -> onConnected(context, true)
        }
    }

    open fun onRegister(context: Context, registrationId: String) {}
    open fun onConnected(context: Context, isConnected: Boolean) {}
    open fun onMessage(context: Context, message: CustomMessage) {}
    open fun isNeedShowNotification(context: Context, message: NotificationMessage, source: String): Boolean = true
    open fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {}
    open fun onNotifyMessageUnShow(context: Context, message: NotificationMessage) {}
    open fun onMultiActionClicked(context: Context, intent: Intent) {}
    open fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {}
    open fun onCommandResult(context: Context, message: CmdMessage) {}
    open fun onTagOperatorResult(context: Context, message: JPushMessage) {}
    open fun onCheckTagOperatorResult(context: Context, message: JPushMessage) {}
    open fun onAliasOperatorResult(context: Context, message: JPushMessage) {}
    open fun onMobileNumberOperatorResult(context: Context, message: JPushMessage) {}
}
