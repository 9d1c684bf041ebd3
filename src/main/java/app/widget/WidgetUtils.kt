/*
 * Shared helpers for the app's three widget providers. They build the launch Intent and
 * PendingIntent flags, check whether any widget instance exists, schedule alarms with a fallback,
 * and record newly added widget ids. hasAnyWidgetInstances hands a per-provider check to
 * anyWidgetMatches, which walks the fixed provider list and stops at the first match.
 * trackNewWidgets keeps every id it has seen in the "widget_tracking" preferences, so an id
 * already stored is not reported again. It calls GuideAddWidgetTaskReporter at most once per call.
 */
package app.widget

import log.Logger
import com.umeng.analytics.MobclickAgent
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.evnozo.yuejian.main.activity.SplashActivity
import com.evnozo.yuejian.widget.DailyFortuneWidgetProvider
import com.evnozo.yuejian.widget.QuoteWidgetProvider
import com.evnozo.yuejian.widget.ScoreWidgetProvider

/**
 * Widget 工具类：提供启动 Intent 创建、安全调度、小组件存在性检测等公共方法。
 */
object WidgetUtils {

    /**
     * 创建启动应用的 Intent，携带路由参数用于跳转指定 Tab。
     *
     * @param context 上下文
     * @param route   路由标识
     * @return Intent
     */
    fun createSplashIntent(context: Context, route: Int): Intent {
        return Intent(context, SplashActivity::class.java).apply {
            putExtra("widget_route", route)
            // NEW_TASK lets the launch start from a non-Activity context. CLEAR_TOP removes
            // activities above an existing SplashActivity in the task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    fun getPendingIntentFlags(): Int {
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there. Older versions keep only FLAG_UPDATE_CURRENT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    fun hasAnyWidgetInstances(context: Context): Boolean {
        val applicationContext = context.applicationContext
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        return anyWidgetMatches { providerClass ->
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(applicationContext, providerClass))
            // A provider counts as present when it has at least one bound widget id.
            ids.isNotEmpty()
        }
    }

    /**
     * 判断所有 Widget 类型中是否有任意一个返回 true（短路求值）。
     */
    fun anyWidgetMatches(hasInstances: (Class<*>) -> Boolean): Boolean {
        // A provider missing from this list is never counted by hasAnyWidgetInstances. The order
        // only decides which provider is checked first.
        val providers = listOf(
            DailyFortuneWidgetProvider::class.java,
            QuoteWidgetProvider::class.java,
            ScoreWidgetProvider::class.java
        )
        for (provider in providers) {
            if (hasInstances(provider)) return true
        }
        return false
    }

    /**
     * 根据系统版本和权限自动选择精确/非精确闹钟调度。
     * - Android 12+ 若无 SCHEDULE_EXACT_ALARM 权限 -> 降级为 set()
     * - 有权限或 < Android 12 -> setExactAndAllowWhileIdle()，抛出 SecurityException 时降级为 set()
     *
     * @param alarmManager 系统 AlarmManager
     * @param triggerAt    触发时间
     * @param pendingIntent 待触发的意图
     */
    fun scheduleExactAlarm(alarmManager: AlarmManager, triggerAt: Long, pendingIntent: PendingIntent) {
        // canScheduleExactAlarms exists only from Android 12, hence the version check before
        // calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            Logger.warn("[WidgetProvider] 无精确闹钟权限，降级为非精确闹钟")
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            try {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } catch (e: SecurityException) {
                Logger.errorWithTag("WidgetProvider", "设置精确闹钟失败，降级为非精确闹钟", e)
                // set() lets the system defer delivery, so the alarm may fire later than
                // triggerAt.
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        }
    }

    /**
     * 检测并记录新增的 Widget（通过对比已知 ID 集合）。
     * 同时完成 GuideAddWidgetTaskReporter 上报和 Analytics 埋点。
     *
     * @param context 上下文
     * @param widgetIds 当前所有 Widget ID
     * @param widgetType Widget 类型标识
     */
    fun trackNewWidgets(context: Context, widgetIds: IntArray, widgetType: String) {
        val prefs = context.getSharedPreferences("widget_tracking", Context.MODE_PRIVATE)
        // The set returned by getStringSet must not be modified, so a mutable copy is edited and
        // written back.
        val knownIds = prefs.getStringSet("known_widget_ids", emptySet())!!.toMutableSet()

        var hasNewWidget = false
        for (widgetId in widgetIds) {
            val idStr = widgetId.toString()
            if (!knownIds.contains(idStr)) {
                MobclickAgent.onEvent(context, "widget_add_success", mapOf("widget_type" to widgetType))
                knownIds.add(idStr)
                hasNewWidget = true
                Logger.info("[WidgetProvider] 新增小组件: id=$widgetId, type=$widgetType")
            }
        }

        // The set is written back on every call, even when nothing is new, and apply() writes it
        // asynchronously. Ids of removed widgets stay in the set.
        prefs.edit().putStringSet("known_widget_ids", knownIds).apply()

        if (hasNewWidget) {
            // This is reported once per call, however many new ids were found.
            GuideAddWidgetTaskReporter.onWidgetAdded(context)
        }
    }
}
