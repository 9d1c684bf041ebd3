/*
 * Receives the widget alarms and turns them into redraws of all three widget kinds.
 * scheduleRefresh and scheduleDataReady post exact alarms back to this receiver with private
 * actions. onReceive routes the auto and manual refresh actions to refreshWithLoading, which
 * enqueues the matching worker and redraws the widgets only if that succeeds. The data-ready
 * action redraws the daily fortune, quote and score widgets from the cache without touching the
 * loading flag.
 */
package com.evnozo.yuejian.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import app.widget.WidgetUtils

class WidgetAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_REFRESH_WIDGET_AUTO -> {
                Log.d("WidgetProvider", "[Alarm] 收到自动刷新任务，委托给 WorkManager 执行")
                // The application context is passed on because it outlives this single receiver
                // call.
                refreshWithLoading(context.applicationContext, false)
            }
            ACTION_REFRESH_WIDGET_MANUAL -> {
                Log.d("WidgetProvider", "[Alarm] 收到主动刷新任务，委托给 WorkManager 执行")
                refreshWithLoading(context.applicationContext, true)
            }
            ACTION_DATA_READY -> {
                Log.d("WidgetProvider", "[Alarm] 收到数据就绪通知，刷新 UI")

                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, DailyFortuneWidgetProvider::class.java)
                val dailyFortuneIds = appWidgetManager.getAppWidgetIds(componentName)
                // Daily fortune widgets are updated id by id here. The other two kinds go through
                // refreshAll with no backup alarm.
                dailyFortuneIds.forEach { appWidgetId ->
                    DailyFortuneWidgetProvider.updateWidget(context, appWidgetManager, appWidgetId)
                }
                QuoteWidgetProvider.refreshAll(context, false)
                ScoreWidgetProvider.refreshAll(context, false)
                Log.d("WidgetProvider", "[Alarm] UI 刷新完成")
            }
        }
    }

    companion object {
        private const val ACTION_REFRESH_WIDGET_AUTO = "com.evnozo.yuejian.widget.ACTION_REFRESH_WIDGET_AUTO"
        private const val ACTION_REFRESH_WIDGET_MANUAL = "com.evnozo.yuejian.widget.ACTION_REFRESH_WIDGET_MANUAL"
        private const val ACTION_DATA_READY = "com.evnozo.yuejian.widget.ACTION_DATA_READY"

        /**
         * Each action has its own request code, so the auto, manual and data-ready alarms use
         * separate PendingIntents and none overwrites another.
         */
        private const val REQUEST_REFRESH_WIDGET_ID_AUTO = 3001
        private const val REQUEST_DATA_READY = 3002
        private const val REQUEST_REFRESH_WIDGET_ID_MANUAL = 3003

        fun scheduleDataReady(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val dataReadyIntent = Intent(context, WidgetAlarmReceiver::class.java).apply {
                action = ACTION_DATA_READY
            }
            val dataReadyPending = PendingIntent.getBroadcast(
                context, REQUEST_DATA_READY, dataReadyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The trigger time is now, so the data-ready redraw runs as soon as the alarm is
            // delivered.
            WidgetUtils.scheduleExactAlarm(alarmManager, System.currentTimeMillis(), dataReadyPending)
        }

        fun scheduleRefresh(context: Context, isManual: Boolean = false) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val action = if (isManual) ACTION_REFRESH_WIDGET_MANUAL else ACTION_REFRESH_WIDGET_AUTO
            // Manual and auto refreshes differ in both action and request code. Scheduling one
            // kind again reuses its PendingIntent without affecting the other kind.
            val requestCode = if (isManual) REQUEST_REFRESH_WIDGET_ID_MANUAL else REQUEST_REFRESH_WIDGET_ID_AUTO
            val refreshIntent = Intent(context, WidgetAlarmReceiver::class.java).apply {
                this.action = action
            }
            val refreshPending = PendingIntent.getBroadcast(
                context, requestCode, refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // The trigger is set 100 ms after the current time.
            val triggerTime = System.currentTimeMillis() + 100
            WidgetUtils.scheduleExactAlarm(alarmManager, triggerTime, refreshPending)
            Log.d("WidgetProvider", "[Alarm] 刷新任务已设置")
        }

        // 仅在 WorkManager 任务入队成功后，才把各小组件切换到 loading 状态
        private fun refreshWithLoading(context: Context, isManual: Boolean) {
            val isEnqueued = if (isManual) {
                WidgetUpdateWorker.enqueueManualWork(context)
            } else {
                WidgetUpdateWorker.enqueueAutoWork(context)
            }
            if (!isEnqueued) {
                Log.d("WidgetProvider", "[Alarm] 刷新任务未入队，跳过 loading 刷新")
                return
            }
            // The loading flag is set before the redraws, so updateWidget in each provider reads
            // isLoading as true and shows the loading text.
            FortuneCache.setLoading(context, true)
            DailyFortuneWidgetProvider.refreshAllWidgets(context, false)
            QuoteWidgetProvider.refreshAll(context, false)
            ScoreWidgetProvider.refreshAll(context, false)
        }
    }
}
