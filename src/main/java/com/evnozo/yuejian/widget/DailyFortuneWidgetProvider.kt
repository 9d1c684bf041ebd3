/*
 * Keeps a fortune widget up to date. Its picture is a bitmap drawn by WidgetBitmapRenderer from
 * the login state and the FortuneCache flags, with today's moon-phase icon and several tap areas
 * that open the splash screen with different codes. A midnight alarm or a date change asks
 * WidgetAlarmReceiver for a background fetch and arms the next midnight alarm. A data-ready
 * broadcast clears the loading flag and redraws this widget and the quote and score widgets, while
 * a force-refresh broadcast only redraws. onUpdate redraws at once and asks for a fetch when the
 * user is logged in and the cache is invalid, unless a 5-second throttle blocks it. On Android 12+
 * without exact-alarm permission, the midnight alarm is replaced by a 15-minute periodic
 * WorkManager job, and onDisabled cancels both.
 */
package com.evnozo.yuejian.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.core.MoonPhaseIcons
import app.renrolor.MoonCalculator
import app.renrolor.YearMonthDay
import app.widget.WidgetBitmapRenderer
import app.widget.WidgetUtils
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** 日运周历小组件 (4x4). */
class DailyFortuneWidgetProvider : AppWidgetProvider() {

    // ==================== 广播接收 ====================

    override fun onReceive(context: Context, intent: Intent) {
        // The base class runs first so the standard widget broadcasts still reach onUpdate,
        // onEnabled, onDisabled and onAppWidgetOptionsChanged; it ignores the custom actions
        // matched below.
        super.onReceive(context, intent)

        // These action strings must match the actions set on the PendingIntents built in
        // scheduleMidnightAlarm, onDisabled and refreshAllWidgets, or those alarms arrive here and
        // match no branch.
        when (intent.action) {
            "com.evnozo.yuejian.widget.ACTION_MIDNIGHT", Intent.ACTION_DATE_CHANGED -> {
                // 日期变化时触发异步数据获取
                Log.d("WidgetProvider", "收到午夜/日期变化广播，启动后台刷新")
                // This branch redraws nothing itself; the widgets are redrawn only when
                // ACTION_DATA_READY or ACTION_FORCE_REFRESH reaches this receiver.
                WidgetAlarmReceiver.scheduleRefresh(context)
                // 重新设置明天的午夜闹钟
                scheduleMidnightAlarm(context)
            }

            "android.intent.action.TIME_SET" -> {
                // 时间被手动修改的处理
                scheduleMidnightAlarm(context)
                // 如果缓存无效，尝试后台刷新
                if (!FortuneCache.isCacheValid(context)) {
                    // The midnight alarm above is re-armed in every case, because its trigger time
                    // was worked out from the old clock; a fetch is requested only when
                    // FortuneCache reports the cache invalid.
                    WidgetAlarmReceiver.scheduleRefresh(context)
                }
            }

            // 数据就绪广播，立即刷新 UI
            "com.evnozo.yuejian.widget.ACTION_DATA_READY" -> {
                Log.d("WidgetProvider", "收到数据就绪广播，刷新 UI")
                // The loading flag must be cleared before redrawing, because updateWidget reads
                // FortuneCache.isLoading and would otherwise keep drawing the loading placeholder.
                FortuneCache.setLoading(context, false)

                // 刷新所有小组件
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, DailyFortuneWidgetProvider::class.java)
                // This returns every placed instance of this provider; with none placed the array
                // is empty and forEach does nothing.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }

                // 同时刷新金句和分数小组件
                QuoteWidgetProvider.refreshAll(context, false)
                ScoreWidgetProvider.refreshAll(context, false)
            }

            // 强制刷新广播，确保 UI 更新
            "com.evnozo.yuejian.widget.ACTION_FORCE_REFRESH" -> {
                // Unlike the data-ready branch, the loading flag is left untouched here, so an
                // instance still marked as loading keeps its placeholder.
                Log.d("WidgetProvider", "收到强制刷新广播，直接更新 UI")

                // 直接更新 UI，不检查缓存状态
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val componentName = ComponentName(context, DailyFortuneWidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
            }
        }
    }

    // ==================== Widget 更新 ====================

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // The UI is redrawn on both paths below; the throttle only decides whether a fetch may be
        // requested.
        Log.d("WidgetProvider", "onUpdate 被调用，appWidgetIds: ${appWidgetIds.joinToString()}")

        // 追踪新增的 widget
        WidgetUtils.trackNewWidgets(context, appWidgetIds, "fortune_4x4")

        // 节流检查：防止短时间内重复执行 onUpdate
        if (isThrottled(context)) {
            // Even when throttled, every id passed in is redrawn, so a newly added instance still
            // gets its layout and click targets.
            Log.d("WidgetProvider", "onUpdate: 被节流，仅刷新 UI，不启动 Worker")
            // 仍然更新 UI 显示，但不触发数据获取
            appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
            return
        }

        // 立即更新 UI 显示
        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }

        // 检查是否需要获取数据
        val isLoggedIn = LoginUtils.isLogin()
        // The cache is read after the redraw above, and the same FortuneCache state decides both
        // what was drawn and whether to fetch.
        val isCacheValid = FortuneCache.isCacheValid(context)

        // A fetch is requested only when the user is logged in and the cache is invalid. For
        // example, logged in with an invalid cache schedules a refresh; logged out never does,
        // whatever the cache state.
        if (isLoggedIn && !isCacheValid) {
            // 使用 AlarmManager 后备方案获取数据
            Log.d("WidgetProvider", "onUpdate: 缓存无效，使用 AlarmManager 获取数据")
            WidgetAlarmReceiver.scheduleRefresh(context)
        } else {
            Log.d("WidgetProvider", "onUpdate: 缓存有效或无需刷新，跳过")
        }
    }

    /**
     * 节流检查：防止 onUpdate 被频繁调用
     */
    private fun isThrottled(context: Context): Boolean {
        // One timestamp in a private prefs file is shared by every onUpdate call. A missing key
        // reads as 0, so the first call sees a huge interval and is never throttled.
        val prefs = context.getSharedPreferences("widget_throttle", Context.MODE_PRIVATE)
        val lastUpdateTime = prefs.getLong("last_onupdate_time", 0)
        val now = System.currentTimeMillis()
        val interval = now - lastUpdateTime

        // 5秒内再次调用 onUpdate 视为节流
        val threshold = 5 * 1000L

        // Example: after an unthrottled run at 10,000 ms, a call at 13,000 gives 3,000 < 5,000 and
        // is throttled without moving the timestamp, so a call at 16,000 gives 6,000 and runs. A
        // negative interval from a clock set backwards is not throttled and overwrites the stored
        // time.
        if (interval >= 0 && interval < threshold) {
            Log.d("WidgetProvider", "onUpdate: 被节流，${interval}ms 前已执行")
            return true
        }

        // 更新最后执行时间
        prefs.edit().putLong("last_onupdate_time", now).apply()
        // apply() writes to disk in the background, but the in-memory value is visible at once to
        // the next call in the same process.
        return false
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // The system calls onEnabled when the first instance is placed, so the midnight alarm is
        // armed once per set of widgets rather than per instance.
        scheduleMidnightAlarm(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // 取消午夜闹钟
        val intent = Intent(context, DailyFortuneWidgetProvider::class.java)
        intent.action = "com.evnozo.yuejian.widget.ACTION_MIDNIGHT"
        // To be found by cancel, this PendingIntent must equal the one in scheduleMidnightAlarm:
        // same component, action, request code 999 and flags.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            999,
            intent,
            WidgetUtils.getPendingIntentFlags()
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        // 同时取消 WorkManager 的定期任务
        try {
            val workManager = WorkManager.getInstance(context)
            // The unique name must match the one used in schedulePeriodicWork. If WorkManager is
            // not initialized, the IllegalStateException is swallowed and only the alarm is
            // cancelled.
            workManager.cancelUniqueWork("widget_periodic_update")
        } catch (e: IllegalStateException) {
            // WorkManager 未初始化，忽略
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // newOptions is not read: a resize just redraws, and the bitmap is always rendered at the
        // fixed 360dp width.
        updateWidget(context, appWidgetManager, appWidgetId)
    }

    // ==================== 静态方法 ====================

    companion object {
        /**
         * 刷新所有日运周历小组件
         * 可选通过 AlarmManager 做后备刷新
         */
        fun refreshAllWidgets(context: Context, useAlarmBackup: Boolean = false) {
            Log.d("WidgetProvider", "refreshAllWidgets 被调用, useAlarmBackup=$useAlarmBackup")

            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, DailyFortuneWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            Log.d("WidgetProvider", "找到 ${appWidgetIds.size} 个小组件需要刷新")

            // With no instances placed, the method returns before the backup alarm, so no
            // force-refresh alarm is set.
            if (appWidgetIds.isEmpty()) return

            // 先更新 UI 显示
            appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
            Log.d("WidgetProvider", "已直接刷新 UI")

            // 如需后备刷新，通过 AlarmManager 发送强制刷新广播
            if (useAlarmBackup) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, DailyFortuneWidgetProvider::class.java)
                intent.action = "com.evnozo.yuejian.widget.ACTION_FORCE_REFRESH"
                // Request code 1001 differs from the midnight alarm's 999, so FLAG_UPDATE_CURRENT
                // replaces only an earlier force-refresh intent and leaves the midnight alarm
                // alone.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    1001,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The trigger time is now, so ACTION_FORCE_REFRESH comes back through onReceive
                // and redraws every instance a second time.
                WidgetUtils.scheduleExactAlarm(
                    alarmManager,
                    System.currentTimeMillis(),
                    pendingIntent
                )
                Log.d("WidgetProvider", "已设置 Alarm 后备刷新")
            }
        }

        /**
         * 午夜闹钟调度。
         * 优先使用精确闹钟，无权限时降级到 WorkManager。
         */
        fun scheduleMidnightAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            Log.d("WidgetProvider", "[Alarm] 设置午夜闹钟")

            // 检查精确闹钟权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // canScheduleExactAlarms exists only from API 31; on older versions the
                // exact-alarm path below is always taken.
                val canSchedule = alarmManager.canScheduleExactAlarms()
                Log.d("WidgetProvider", "[Alarm] Android 12+, 精确闹钟权限: $canSchedule")
                if (!canSchedule) {
                    Log.w("WidgetProvider", "[Alarm] 无精确闹钟权限，使用 WorkManager 降级")
                    // The fallback returns without setting any alarm. Because the periodic work
                    // uses KEEP, repeated calls here leave an existing job's schedule unchanged.
                    schedulePeriodicWork(context)
                    return
                }
            }

            val intent = Intent(context, DailyFortuneWidgetProvider::class.java)
            intent.action = "com.evnozo.yuejian.widget.ACTION_MIDNIGHT"
            // Reusing action and request code 999 means each call replaces the previously set
            // midnight alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                999,
                intent,
                WidgetUtils.getPendingIntentFlags()
            )

            // Adding a day before setting the time always targets the next midnight. For example,
            // at 23:59:58 the trigger is 00:00:05 tomorrow, and when the alarm fires at 00:00:05
            // and calls this again, the next trigger is a full day later rather than immediately.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 5) // 午夜后 5 秒
                set(Calendar.MILLISECOND, 0)
            }

            Log.d("WidgetProvider", "[Alarm] 设置午夜闹钟于: ${calendar.time}")

            WidgetUtils.scheduleExactAlarm(
                alarmManager,
                calendar.timeInMillis,
                pendingIntent
            )

            Log.d("WidgetProvider", "[Alarm] 午夜闹钟设置成功")
        }

        /**
         * 调度 WorkManager 定期任务
         * 作为定时刷新的精确闹钟退化方案
         */
        fun schedulePeriodicWork(context: Context) {
            val workManager = try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                Log.w("WidgetProvider", "WorkManager 未初始化，无法设置周期任务")
                return
            }

            // 设置定期任务：每 15 分钟执行一次（WorkManager 最小间隔）
            val periodicWork = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(
                15, TimeUnit.MINUTES
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()

            // KEEP leaves an already queued job of this name untouched. The job runs only while a
            // network connection is available.
            workManager.enqueueUniquePeriodicWork(
                "widget_periodic_update",
                ExistingPeriodicWorkPolicy.KEEP, // 如果已存在则保留
                periodicWork
            )
        }

        /**
         * 单个小组件 UI 更新
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.daily_fortune_4x4)
            val isLoggedIn = LoginUtils.isLogin()
            val isCacheValid = FortuneCache.isCacheValid(context)
            val hasCachedData = FortuneCache.hasFortune(context)
            // isLoading is true while a request is flagged, or when the user is logged in, the
            // cache is invalid and no older fortune exists. For example, logged in with an expired
            // cache but old data present gives false, and the old data is shown.
            val isLoadingFromCache = FortuneCache.isLoading(context)
            // 请求中，或已登录但缓存过期且无旧数据时，统一走 loading 态占位。
            val isLoading = isLoadingFromCache || (isLoggedIn && !isCacheValid && !hasCachedData)

            val fortuneType = FortuneCache.getFortuneType(context)
            // The guide is shown only when the user is logged in, the widget is not loading, some
            // fortune data exists and the cached fortune type is 2. While loading, it is always
            // false.
            val needAddWidgetGuide = isLoggedIn && !isLoading && (isCacheValid || hasCachedData) && fortuneType == 2
            Log.d("WidgetProvider", "[UI] isLoggedIn=$isLoggedIn, isCacheValid=$isCacheValid, hasCachedData=$hasCachedData, isLoadingFromCache=$isLoadingFromCache, isLoading=$isLoading, infoNotAdded=$needAddWidgetGuide")

            // 固定宽度 360dp
            val fixedWidth = 360f
            // A render failure is logged and swallowed, so the moon icon and click targets are
            // still pushed, just without the background bitmap set.
            try {
                val result = WidgetBitmapRenderer.renderWidgetBitmap(
                    context,
                    fixedWidth,
                    isLoggedIn,
                    needAddWidgetGuide,
                    isLoading
                )
                views.setImageViewBitmap(R.id.widget_background_view, result.bitmap)
                Log.d("WidgetProvider", "Bitmap 渲染完成: 固定宽度=360dp, bitmapW=${result.bitmapWidth}, bitmapH=${result.bitmapHeight}")
            } catch (e: Exception) {
                Log.e("WidgetProvider", "Bitmap 渲染失败", e)
            }

            // 更新月相图标
            val today = YearMonthDay.today()
            val moonData = MoonCalculator.computeDay(
                today,
                today.toEpochMillis(21)
            )
            // The icon resource is chosen from both the computed phase and its angle for today.
            views.setImageViewResource(
                R.id.widget_background_moon_iv,
                MoonPhaseIcons.moonPhaseIconRes(moonData.phase, moonData.phaseAngle)
            )

            // 计算 RequestCode（避免冲突）
            val baseRequestCode = appWidgetId * 10

            // 需要引导补充信息时传 5，否则传 0
            val dateCode = if (needAddWidgetGuide) 5 else 0
            // Each tap area gets its own request code, id*10 plus an offset of 1, 2, 4, 5 or 6, so
            // their PendingIntents are never merged. For example, id 7 uses 71, 74, 72, 75 and 76,
            // all below the next id's 80.
            views.setOnClickPendingIntent(
                R.id.widget_background_view,
                PendingIntent.getActivity(
                    context,
                    baseRequestCode + 1,
                    WidgetUtils.createSplashIntent(context, dateCode),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            // 各区域分别设置点击跳转
            views.setOnClickPendingIntent(
                R.id.widget_date_week_layout,
                PendingIntent.getActivity(
                    context,
                    baseRequestCode + 4,
                    WidgetUtils.createSplashIntent(context, 1),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            views.setOnClickPendingIntent(
                R.id.widget_date_layout,
                PendingIntent.getActivity(
                    context,
                    baseRequestCode + 2,
                    WidgetUtils.createSplashIntent(context, 2),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            views.setOnClickPendingIntent(
                R.id.widget_loading_layout,
                PendingIntent.getActivity(
                    context,
                    baseRequestCode + 5,
                    WidgetUtils.createSplashIntent(context, 3),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            views.setOnClickPendingIntent(
                R.id.widget_guide_layout,
                PendingIntent.getActivity(
                    context,
                    baseRequestCode + 6,
                    WidgetUtils.createSplashIntent(context, 4),
                    WidgetUtils.getPendingIntentFlags()
                )
            )

            // A single call pushes the bitmap, icon and all click intents, replacing this
            // instance's views.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
