/*
 * Refreshes every widget after profile data changes. It throttles repeated calls, wipes the cached
 * fortune, marks loading, redraws all three widget types and schedules a manual alarm refresh. The
 * steps run in that order so the redraw sees an empty cache in the loading state.
 */
package com.evnozo.yuejian.widget

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 小组件刷新管理
 *
 * 典型场景：档案保存/修改后刷新小组件
 * 内置节流机制，避免频繁刷新。
 */
object WidgetRefreshManager {

    val job = SupervisorJob()
    val scope = CoroutineScope(job + Dispatchers.Default)
    var lastRefreshAt = 0L

    /** 档案保存后刷新的节流时长（毫秒），该时长内的重复刷新请求会被跳过。 */
    private const val ARCHIVE_REFRESH_DEBOUNCE_MS = 3000L

    /**
     * 触发小组件刷新（档案保存后调用，自带节流）。
     */
    fun refresh(context: Context) {
        val appContext = context.applicationContext
        if (isThrottled()) {
            Log.d("WidgetProvider", "[Manager] 档案保存后刷新被节流，跳过")
            return
        }

        Log.d("WidgetProvider", "[Manager] 档案保存后刷新开始，使用 WorkManager")

        // 清除旧数据
        FortuneCache.clearAll(appContext)

        // 标记为加载中
        FortuneCache.setLoading(appContext, true)

        // 刷新所有小组件界面
        refreshAll(appContext)

        // 通过 AlarmManager 安排刷新
        WidgetAlarmReceiver.scheduleRefresh(appContext, isManual = true)
        Log.d("WidgetProvider", "[Manager] AlarmManager 刷新任务已设置")
    }

    fun isThrottled(): Boolean {
        val now = System.currentTimeMillis()
        // Calls within 3000 ms of the last accepted call are skipped, and only accepted calls move
        // lastRefreshAt. For example, after a call accepted at t=0, a call at t=2500 is skipped
        // and one at t=3000 runs. If the clock moves backwards the difference is negative, and the
        // call is not throttled.
        if (now - lastRefreshAt >= 0 && now - lastRefreshAt < ARCHIVE_REFRESH_DEBOUNCE_MS) {
            Log.d("WidgetProvider", "[Manager] 刷新被节流，距离上次刷新 ${now - lastRefreshAt}ms")
            return true
        }
        lastRefreshAt = now
        return false
    }

    fun refreshAll(context: Context) {
        com.evnozo.yuejian.widget.DailyFortuneWidgetProvider.refreshAllWidgets(context, false)
        com.evnozo.yuejian.widget.QuoteWidgetProvider.refreshAll(context, false)
        com.evnozo.yuejian.widget.ScoreWidgetProvider.refreshAll(context, false)
    }
}
