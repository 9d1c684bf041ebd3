/*
 * Renders the 4x2 quote widget from FortuneCache state and keeps every placed instance in step.
 * updateWidget is the one drawing path: it reads the login and cache flags, picks a single title
 * text, sets today's moon phase icon, binds a tap that opens the splash intent, then pushes the
 * RemoteViews. refreshAll and onReceive look up all instance ids for this provider and call
 * updateWidget on each. refreshAll can also set an exact alarm that loops back into onReceive with
 * a private action for a second redraw. onUpdate redraws the ids the system passes and then
 * enqueues the auto worker.
 */
package com.evnozo.yuejian.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews

import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R

import app.core.MoonPhaseIcons
import app.renrolor.MoonCalculator
import app.renrolor.YearMonthDay
import app.widget.WidgetUtils

/**
 * 每日一句——4x2 小组件
 */
class QuoteWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Only the backup alarm intent built in refreshAll carries this action, and onReceive
         * matches it to redraw all instances.
         */
        private const val ACTION_FORCE_REFRESH = "com.evnozo.yuejian.widget.ACTION_FORCE_REFRESH_QUOTE"

        /** 强制刷新所有小组件实例 */
        fun refreshAll(context: Context, useAlarmBackup: Boolean = false) {
            Log.d("WidgetProvider", "QuoteWidgetProvider.refreshAll 被调用, useAlarmBackup=$useAlarmBackup")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, QuoteWidgetProvider::class.java)
            )
            Log.d("WidgetProvider", "QuoteWidgetProvider 找到 ${widgetIds.size} 个小组件需要刷新")
            // With no instances placed, nothing is drawn and no backup alarm is set.
            if (widgetIds.isNotEmpty()) {
                // 1. 直接刷新 UI（用已有 cache）
                widgetIds.forEach { widgetId ->
                    updateWidget(context, appWidgetManager, widgetId)
                }
                Log.d("WidgetProvider", "QuoteWidgetProvider 已直接刷新 UI")
                // 2. Alarm 后备
                if (useAlarmBackup) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val backupIntent = Intent(context, QuoteWidgetProvider::class.java).apply {
                        action = ACTION_FORCE_REFRESH
                    }
                    val activeFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    // Request code 1003 keeps this PendingIntent apart from the score widget's
                    // 1002 backup. With FLAG_UPDATE_CURRENT, repeat calls reuse the same
                    // PendingIntent rather than creating another.
                    val backupPending = PendingIntent.getBroadcast(context, 1003, backupIntent, activeFlags)
                    // The trigger time is now, so the alarm delivers ACTION_FORCE_REFRESH back to
                    // this provider's onReceive as soon as the system allows.
                    WidgetUtils.scheduleExactAlarm(alarmManager, System.currentTimeMillis(), backupPending)
                    Log.d("WidgetProvider", "QuoteWidgetProvider 已设置 Alarm 后备刷新")
                }
            }
        }

        /** 更新小组件 UI */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_quote)
            val isLoggedIn = LoginUtils.isLogin()

            val cache = FortuneCache
            val cacheValid = cache.isCacheValid(context)
            val hasCache = cache.hasFortune(context)
            val isLoading = cache.isLoading(context)
            // Loading shows while the cache reports a load, or when a logged-in user has neither a
            // valid cache nor any stored fortune. Example: logged in, cacheValid false, hasCache
            // false and isLoading false give showLoading true.
            val showLoading = isLoading || (isLoggedIn && !cacheValid && !hasCache)

            val fortuneType = cache.getFortuneType(context)
            // This needs login, no loading, some cached data and fortuneType 2. Because it
            // includes !showLoading and isLoggedIn, it can only be true when both earlier branches
            // below are false.
            val showFortune = isLoggedIn && !showLoading && (cacheValid || hasCache) && fortuneType == 2

            views.setTextViewText(R.id.tv_date, cache.getDateLabel(context))

            // Branch order sets priority: loading beats not-logged-in, so a logged-out user still
            // sees the loading text while isLoading is set.
            val titleText: CharSequence = when {
                showLoading -> context.getString(R.string.widget_state_loading)
                !isLoggedIn -> context.getString(R.string.widget_state_not_login)
                showFortune -> context.getString(R.string.widget_placeholder_fortune)
                else -> {
                    val cached = cache.getFortuneTitle(context)
                    // A null or empty cached title is shown as "--", so the text view never goes
                    // blank.
                    if (cached.isNullOrEmpty()) "--" else cached
                }
            }
            views.setTextViewText(R.id.tv_quote_text, titleText)

            val today = YearMonthDay.today()
            val nearest21 = today.toEpochMillis(21)
            // The moon icon is recomputed from today's date on every redraw, whatever the login or
            // cache state. Together, phase and phaseAngle choose the drawable.
            val moonDay = MoonCalculator.computeDay(today, nearest21)
            views.setImageViewResource(
                R.id.iv_moon_phase,
                MoonPhaseIcons.moonPhaseIconRes(moonDay.phase, moonDay.phaseAngle)
            )

            // The result code is 5 only when the fortune placeholder is shown, otherwise 0. It
            // goes into the splash intent that the tap opens.
            val resultCode = if (showFortune) 5 else 0
            val containerIntent = WidgetUtils.createSplashIntent(context, resultCode)
            val containerFlags = WidgetUtils.getPendingIntentFlags()
            // The widget id serves as the request code. Each instance therefore gets its own
            // PendingIntent, and updating one instance does not replace another's tap intent.
            val containerPending = PendingIntent.getActivity(
                context, appWidgetId, containerIntent, containerFlags
            )
            views.setOnClickPendingIntent(R.id.rl_container, containerPending)

            // Nothing reaches the home screen until this call, because every setter above only
            // edits the local RemoteViews.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The new ids are passed to trackNewWidgets with the "quote_4x2" tag before any drawing.
        WidgetUtils.trackNewWidgets(context, appWidgetIds, "quote_4x2")
        appWidgetIds.forEach { widgetId ->
            updateWidget(context, appWidgetManager, widgetId)
        }
        // Drawing above uses only cached data, and the auto worker is enqueued afterwards.
        WidgetUpdateWorker.enqueueAutoWork(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate and the other
        // callbacks. The custom action is not one of them, so it is handled below.
        super.onReceive(context, intent)
        if (intent.action == ACTION_FORCE_REFRESH) {
            Log.d("WidgetProvider", "QuoteWidgetProvider 收到强制刷新")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, QuoteWidgetProvider::class.java))
            widgetIds.forEach { widgetId ->
                updateWidget(context, appWidgetManager, widgetId)
            }
        }
    }
}
