/*
 * Renders the 2x2 score widget from the same FortuneCache flags as the quote widget, drawing a
 * score bitmap and a summary line instead of a quote and a moon icon. updateWidget is the only
 * drawing path. refreshAll, onUpdate and onReceive each gather instance ids and call it once per
 * id. refreshAll can add an exact alarm that sends ACTION_FORCE_REFRESH back to onReceive for a
 * second redraw. onUpdate also enqueues the auto worker after drawing.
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

import app.widget.WidgetBitmapRenderer
import app.widget.WidgetUtils

/**
 * 今日评分——2x2 小组件
 */
class ScoreWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Only the backup alarm intent in refreshAll sets this action, and onReceive redraws every
         * instance when it arrives.
         */
        private const val ACTION_FORCE_REFRESH = "com.evnozo.yuejian.widget.ACTION_FORCE_REFRESH_SCORE"

        /** 强制刷新所有小组件实例 */
        fun refreshAll(context: Context, useAlarmBackup: Boolean = false) {
            Log.d("WidgetProvider", "ScoreWidgetProvider.refreshAll 被调用, useAlarmBackup=$useAlarmBackup")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, ScoreWidgetProvider::class.java)
            )
            Log.d("WidgetProvider", "ScoreWidgetProvider 找到 ${widgetIds.size} 个小组件需要刷新")
            // An empty id array skips both the direct redraw and the backup alarm.
            if (widgetIds.isNotEmpty()) {
                widgetIds.forEach { widgetId ->
                    updateWidget(context, appWidgetManager, widgetId)
                }
                Log.d("WidgetProvider", "ScoreWidgetProvider 已直接刷新 UI")
                if (useAlarmBackup) {
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val backupIntent = Intent(context, ScoreWidgetProvider::class.java).apply {
                        action = ACTION_FORCE_REFRESH
                    }
                    val activeFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    // Request code 1002 keeps this PendingIntent apart from the quote widget's
                    // 1003 backup. FLAG_UPDATE_CURRENT means repeat calls reuse the same
                    // PendingIntent.
                    val backupPending = PendingIntent.getBroadcast(context, 1002, backupIntent, activeFlags)
                    // The alarm fires at the current time, so the backup redraw follows the direct
                    // one as soon as the alarm is delivered.
                    WidgetUtils.scheduleExactAlarm(alarmManager, System.currentTimeMillis(), backupPending)
                    Log.d("WidgetProvider", "ScoreWidgetProvider 已设置 Alarm 后备刷新")
                }
            }
        }

        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_score)
            val isLoggedIn = LoginUtils.isLogin()

            val cache = FortuneCache
            val cacheValid = cache.isCacheValid(context)
            val hasCache = cache.hasFortune(context)
            val isLoading = cache.isLoading(context)
            // The rule matches the quote widget: loading shows while the cache reports a load, or
            // when a logged-in user has no valid cache and no stored fortune.
            val showLoading = isLoading || (isLoggedIn && !cacheValid && !hasCache)
            val fortuneType = cache.getFortuneType(context)
            // This requires !showLoading and isLoggedIn, so it is true only when neither the
            // loading nor the not-logged-in state applies.
            val showFortune = isLoggedIn && !showLoading && (cacheValid || hasCache) && fortuneType == 2

            // The renderer gets a fixed 70f together with the login and fortune flags. Only the
            // bitmap field of its result is used here.
            val bitmapResult = WidgetBitmapRenderer
                .renderScoreBitmap(context, 70f, isLoggedIn, showFortune)
            views.setImageViewBitmap(R.id.iv_score, bitmapResult.bitmap)

            // Loading outranks not-logged-in, and the fortune placeholder is reached only for a
            // logged-in user. In every other case the cached title is passed through unchanged.
            val statusText = when {
                showLoading -> context.getString(R.string.widget_state_loading)
                // This uses a score-specific not-logged-in string, not the quote widget's.
                !isLoggedIn -> context.getString(R.string.widget_state_not_login_score)
                showFortune -> context.getString(R.string.widget_placeholder_fortune)
                else -> cache.getFortuneTitle(context)
            }
            views.setTextViewText(R.id.tv_summary, statusText)

            // The result code is 5 when the fortune placeholder shows and 0 otherwise, and it is
            // passed into the splash intent.
            val resultCode = if (showFortune) 5 else 0
            val containerIntent = WidgetUtils.createSplashIntent(context, resultCode)
            val containerFlags = WidgetUtils.getPendingIntentFlags()
            // The widget id is the request code, so each instance keeps its own tap PendingIntent.
            val containerPending = PendingIntent.getActivity(
                context, appWidgetId, containerIntent, containerFlags
            )
            views.setOnClickPendingIntent(R.id.rl_container, containerPending)

            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The new ids are recorded under the "score_2x2" tag before they are drawn.
        WidgetUtils.trackNewWidgets(context, appWidgetIds, "score_2x2")
        appWidgetIds.forEach { widgetId ->
            updateWidget(context, appWidgetManager, widgetId)
        }
        // The auto worker is enqueued only after every passed id has been drawn from the cache.
        WidgetUpdateWorker.enqueueAutoWork(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive routes the standard widget broadcasts to onUpdate. The private
        // force-refresh action is handled after it.
        super.onReceive(context, intent)
        if (intent.action == ACTION_FORCE_REFRESH) {
            Log.d("WidgetProvider", "ScoreWidgetProvider 收到强制刷新")
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ScoreWidgetProvider::class.java))
            widgetIds.forEach { widgetId ->
                updateWidget(context, appWidgetManager, widgetId)
            }
        }
    }
}
