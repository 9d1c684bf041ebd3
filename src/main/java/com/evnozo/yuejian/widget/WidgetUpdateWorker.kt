package com.evnozo.yuejian.widget

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import com.synonor.common.utils.LoginUtils
import com.evnozo.yuejian.bean.DailyFortuneBean
import app.fortune.cache.FortuneRepository
import app.fortune.cache.FortuneScope
import app.widget.DailyFortuneLoader
import app.widget.WidgetUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 小组件数据刷新 Worker。
 * - 参数 input_bypass_auto_block=true 表示绕过缓存有效与当日自动刷新阻止的跳过条件
 */
class WidgetUpdateWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /** 保存本次请求的 scope，供 onStopped 使用 */
    @Volatile
    private var requestScope: FortuneScope? = null

    /**
     * WorkManager calls this when the work is stopped or cancelled, including when
     * enqueueManualWork replaces a running manual request. It reads the scope saved by
     * runFetchAndWait. If a request is still marked as loading, it clears that flag inside
     * FortuneRepository.runIfValid and schedules WidgetAlarmReceiver's data-ready action, so
     * widgets can be redrawn out of the loading state.
     */
    override fun onStopped() {
        super.onStopped()
        val context = applicationContext
        Log.d("WidgetProvider", "Worker: onStopped 被调用")
        // requestScope stays null until runFetchAndWait assigns it, so a stop during the early
        // checks in doWork does nothing here.
        val scope = requestScope ?: return
        FortuneRepository.runIfValid(scope) {
            // 请求过程中被停止时撤销 isLoading 并通知 WidgetAlarmReceiver
            if (FortuneCache.isLoading(context)) {
                FortuneCache.setLoading(context, false)
                WidgetAlarmReceiver.scheduleDataReady(context)
            }
        }
    }

    companion object {
        /**
         * doWork reads this input key. enqueueManualWork sets it to true and enqueueAutoWork sets
         * it to false; a missing value reads as false.
         */
        const val INPUT_BYPASS_AUTO_BLOCK = "input_bypass_auto_block"

        /** 当日自动刷新被阻止的日期（"yyyy-MM-dd"），跨 Worker 实例共享 */
        @Volatile
        private var lastRefreshDate: String? = null

        /**
         * 获取本地文件路径
         */
        fun getDataFile(context: Context): File {
            // The file has a fixed name in the app's internal files directory, and saveDataToFile
            // replaces its whole content on each save.
            return File(context.filesDir, "widget_fortune_data.json")
        }

        /**
         * 节流 SharedPreferences — 存储 Worker 执行时间戳
         */
        fun getThrottlePrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("widget_throttle", Context.MODE_PRIVATE)

        /**
         * 是否应在给定条件下执行 Worker 作业
         * @param bypassAutoBlock 是否绕过缓存有效与当日自动刷新阻止的跳过条件
         * @param isLoggedIn 是否已登录
         * @param isCacheValid 缓存是否有效
         * @param isAutoRefreshBlocked 当日自动刷新是否已被阻止
         */
        fun shouldRun(
            bypassAutoBlock: Boolean,
            isLoggedIn: Boolean,
            isCacheValid: Boolean,
            isAutoRefreshBlocked: Boolean
        ): Boolean {
            // The login check comes first, so not even a manual bypass runs while logged out.
            if (!isLoggedIn) return false
            // Traced cases: (bypass, logged in, cache valid, blocked) gives true; (no bypass,
            // logged in, cache valid) gives false; (no bypass, logged in, cache invalid, blocked)
            // gives false; (no bypass, logged in, cache invalid, not blocked) gives true.
            if (bypassAutoBlock) return true
            if (isCacheValid) return false
            return !isAutoRefreshBlocked
        }

        /** 记录当天日期，阻止当天再次自动刷新 */
        private fun stampToday() {
            // The stamp lives only in this companion field, so it is lost when the process
            // restarts. isSameDate compares it with today's string, so the block lifts once the
            // date changes.
            lastRefreshDate = todayDateString()
        }

        /** 清除自动刷新日期标记 */
        private fun clearStamp() {
            lastRefreshDate = null
        }

        /** 节流方法：同一类型最小间隔 5 秒 */
        private fun isThrottled(context: Context, manual: Boolean): Boolean {
            // Manual and automatic runs use separate keys, so a manual run inside an automatic
            // run's 5-second window is not throttled.
            val prefs = getThrottlePrefs(context)
            val key = throttleKey(manual)
            val last = prefs.getLong(key, 0L)
            val now = System.currentTimeMillis()
            // Example: last=10_000 and now=13_000 give a gap of 3000, which is throttled and
            // leaves the stored time unchanged; now=16_000 gives 6000, which records 16_000 and
            // lets the run go ahead. A negative gap, with the clock moved back, is not throttled.
            if (now - last >= 0 && now - last < 5000) {
                Log.d("WidgetProvider", "Worker: 被节流，${now - last}ms 前已执行")
                return true
            }
            // The timestamp is written as soon as the run passes this check, even if shouldRun
            // later skips the fetch, so a skipped run still starts a new 5-second window.
            prefs.edit().putLong(key, now).apply()
            return false
        }

        /**
         * 自动刷新入队
         */
        fun enqueueAutoWork(context: Context): Boolean {
            // With KEEP, an automatic request made while one is pending or running leaves the
            // existing work in place. This still returns true, because enqueueWork reports success
            // whenever enqueueUniqueWork does not throw.
            return enqueueWork(context,
                bypassAutoBlock = false,
                resetThrottle = false,
                workName = "widget_update_work_auto",
                policy = ExistingWorkPolicy.KEEP,
                label = "enqueueWork")
        }

        /**
         * 手动刷新入队
         */
        fun enqueueManualWork(context: Context): Boolean {
            // REPLACE cancels any existing manual work of this name before the new request runs.
            return enqueueWork(context,
                bypassAutoBlock = true,
                resetThrottle = true,
                workName = "widget_update_work_manual",
                policy = ExistingWorkPolicy.REPLACE,
                label = "forceEnqueueWork")
        }

        /**
         * 统一 Worker 入队流程：
         * 1. 小组件存在检查
         * 2. 登录 + 缓存 + 当日阻止条件判断
         * 3. 节流状态重置（可选）
         * 4. WorkManager 入队（无网络约束）
         *
         * @return true 表示已入队
         */
        private fun enqueueWork(
            context: Context,
            bypassAutoBlock: Boolean,
            resetThrottle: Boolean,
            workName: String,
            policy: ExistingWorkPolicy,
            label: String
        ): Boolean {
            if (!WidgetUtils.hasAnyWidgetInstances(context)) return false

            val isLoggedIn = LoginUtils.isLogin()
            val isCacheValid = FortuneCache.isCacheValid(context)
            // The same test is repeated in doWork, because login, cache and stamp can change
            // between enqueueing and running.
            val isAutoRefreshBlocked = isSameDate(lastRefreshDate, todayDateString())
            Log.d(
                "WidgetProvider",
                "$label 被调用，登录: $isLoggedIn, 缓存有效: $isCacheValid, bypassAutoBlock=$bypassAutoBlock, isAutoRefreshBlocked=$isAutoRefreshBlocked"
            )

            // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
            // initialised, and that case is reported as not enqueued.
            val workManager = try {
                WorkManager.getInstance(context)
            } catch (e: IllegalStateException) {
                Log.w("WidgetProvider", "WorkManager 未初始化，跳过")
                return false
            }

            if (!shouldRun(
                    bypassAutoBlock = bypassAutoBlock,
                    isLoggedIn = isLoggedIn,
                    isCacheValid = isCacheValid,
                    isAutoRefreshBlocked = isAutoRefreshBlocked
                )
            ) {
                Log.d("WidgetProvider", "$label: 命中跳过条件，不入队")
                return false
            }

            if (resetThrottle) {
                // resetThrottle is only true for manual work, where bypassAutoBlock is also true,
                // so this zeroes the manual key. The next manual doWork then sees a gap of at
                // least 5000 ms and is not throttled by a recent manual run.
                getThrottlePrefs(context).edit().putLong(throttleKey(bypassAutoBlock), 0L).apply()
            }

            return try {
                // No constraints are set, so the request can run without a network. The bypass
                // flag is the only input.
                val workRequest = OneTimeWorkRequestBuilder<WidgetUpdateWorker>()
                    .setInputData(workDataOf(INPUT_BYPASS_AUTO_BLOCK to bypassAutoBlock))
                    .build()
                workManager.enqueueUniqueWork(workName, policy, workRequest)
                Log.d("WidgetProvider", "$label: Worker 已成功入队（无网络约束）")
                true
            } catch (e: Exception) {
                Log.e("WidgetProvider", "$label: Worker 入队失败", e)
                false
            }
        }

        /**
         * 保存数据到 JSON 文件
         */
        fun saveDataToFile(context: Context, data: DailyFortuneBean): Boolean {
            return try {
                // Any exception from serialising or writing is turned into false. That Boolean is
                // the last expression of the block whose result runFetchAndWait stores as success.
                val json = Gson().toJson(data)
                val file = getDataFile(context)
                file.writeText(json)
                Log.d("WidgetProvider", "数据已保存到文件: ${getDataFile(context).absolutePath}, size=${json.length}")
                true
            } catch (e: Exception) {
                Log.e("WidgetProvider", "保存数据到文件失败", e)
                false
            }
        }

        /**
         * These keys are also the ones enqueueWork zeroes when it resets the throttle.
         */
        private fun throttleKey(manual: Boolean) =
            if (manual) "last_worker_run_time_manual" else "last_worker_run_time_auto"

        private fun todayDateString(): String {
            // A new formatter is made on each call, because SimpleDateFormat is not thread-safe
            // and this runs on both the worker thread and the fetch thread.
            return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        }

        /**
         * 判断记录的日期字符串与当天是否相同
         */
        fun isSameDate(recordedDate: String?, currentDate: String): Boolean {
            // A null stamp never matches, so no day is blocked until stampToday has run.
            return recordedDate != null && recordedDate == currentDate
        }
    }

    override fun doWork(): Result {
        val context = applicationContext
        // 无 Widget 实例时跳过
        if (!WidgetUtils.hasAnyWidgetInstances(context)) {
            // Skips return success rather than failure or retry, so WorkManager does not
            // reschedule this request.
            return Result.success()
        }
        Log.d("WidgetProvider", "Worker doWork 执行")
        val bypassAutoBlock = inputData.getBoolean(INPUT_BYPASS_AUTO_BLOCK, false)
        // The throttle check comes before the login and cache checks, so a throttled run reads
        // none of them.
        if (isThrottled(context, bypassAutoBlock)) return Result.success()
        val isLoggedIn = LoginUtils.isLogin()
        val isCacheValid = FortuneCache.isCacheValid(context)
        val isAutoRefreshBlocked = isSameDate(lastRefreshDate, todayDateString())
        val shouldRun = shouldRun(
            bypassAutoBlock = bypassAutoBlock,
            isLoggedIn = isLoggedIn,
            isCacheValid = isCacheValid,
            isAutoRefreshBlocked = isAutoRefreshBlocked
        )

        if (!shouldRun) {
            Log.d("WidgetProvider", "Worker: 跳过远程拉取, bypassAutoBlock=$bypassAutoBlock, isLoggedIn=$isLoggedIn, isCacheValid=$isCacheValid, isAutoRefreshBlocked=$isAutoRefreshBlocked")
            return Result.success()
        }

        // Only automatic runs stamp the day when a fetch fails, which blocks further automatic
        // refreshes that day; a manual failure leaves the stamp alone. A successful fetch clears
        // the stamp in both cases.
        return runFetchAndWait(context, clearOnFailure = !bypassAutoBlock)
    }

    /**
     * 在后台线程执行网络请求，当前线程等待结果或超时。
     * @param clearOnFailure 请求失败时是否记录当天日期，阻止当天再次自动刷新
     */
    private fun runFetchAndWait(context: Context, clearOnFailure: Boolean): Result {
        // The fetch thread's finally block counts this latch down exactly once.
        val latch = CountDownLatch(1)
        // The scope is captured once and stored for onStopped. Every later cache write, stamp
        // change and redraw in this request is passed through this same scope.
        val scope = FortuneRepository.scope.also { requestScope = it }

        FortuneRepository.runIfValid(scope) { FortuneCache.setLoading(context, true) }
        // Widgets are first redrawn in the loading state on the main thread while the fetch is
        // pending.
        Handler(Looper.getMainLooper()).post { resetAllWidgets(scope, context) }

        // The fetch runs on its own thread so the worker thread can bound its wait. A timeout does
        // not stop this thread, so it may still finish later and save data.
        Thread {
            var success = false
            try {
                Log.d("WidgetProvider", "Worker: 开始同步请求数据")
                val data = DailyFortuneLoader.fetchDailyFortune(context, scope)

                if (data != null) {
                    val resultTitle = data.fortune?.title
                    Log.d("WidgetProvider", "Worker: 数据请求成功，title=$resultTitle")
                    // success becomes true only on this branch, and only from the result that
                    // runIfValid returns for the block.
                    success = FortuneRepository.runIfValid(scope) {
                        clearStamp()
                        FortuneCache.save(context, data)
                        saveDataToFile(context, data)
                    }
                } else {
                    Log.w("WidgetProvider", "Worker: 数据请求失败或返回空")
                    if (clearOnFailure) {
                        FortuneRepository.runIfValid(scope) { stampToday() }
                    }
                }
            } catch (e: Exception) {
                Log.e("WidgetProvider", "Worker: 请求异常", e)
                if (clearOnFailure) {
                    FortuneRepository.runIfValid(scope) { stampToday() }
                }
            } finally {
                // The finally block clears the loading flag and posts a redraw on every outcome.
                // The data-ready action is scheduled only after a successful save.
                FortuneRepository.runIfValid(scope) { FortuneCache.setLoading(context, false) }
                Handler(Looper.getMainLooper()).post { refreshAllWidgetsOnMain(scope, context) }
                if (success) {
                    WidgetAlarmReceiver.scheduleDataReady(context)
                    Log.d("WidgetProvider", "Worker: 已触发 ACTION_DATA_READY 后备刷新")
                }
                // The latch is released last, so a worker that is still waiting returns only after
                // the steps above.
                latch.countDown()
            }
        }.start()

        return try {
            // After 120 seconds without a signal, the fetch thread has not reached its finally
            // block, so the worker clears loading and redraws the widgets itself. It still returns
            // success, which prevents a retry.
            if (latch.await(120, TimeUnit.SECONDS)) {
                Result.success()
            } else {
                Log.w("WidgetProvider", "Worker: 任务超时")
                if (clearOnFailure) {
                    FortuneRepository.runIfValid(scope) { stampToday() }
                }
                FortuneRepository.runIfValid(scope) { FortuneCache.setLoading(context, false) }
                Handler(Looper.getMainLooper()).post { refreshAllWidgetsOnTimeout(scope, context) }
                Result.success()
            }
        } catch (e: InterruptedException) {
            // This path repeats the timeout cleanup, so the widgets do not stay in the loading
            // state when the wait is cut short.
            Log.e("WidgetProvider", "Worker: 被中断", e)
            if (clearOnFailure) {
                FortuneRepository.runIfValid(scope) { stampToday() }
            }
            FortuneRepository.runIfValid(scope) { FortuneCache.setLoading(context, false) }
            Handler(Looper.getMainLooper()).post { refreshAllWidgetsOnInterrupt(scope, context) }
            Result.success()
        }
    }

    /**
     * Each posted redraw runs later on the main thread, so it re-checks the request scope with
     * FortuneRepository.isValid at that moment. If the check passes, it redraws all three widget
     * kinds.
     */
    private fun refreshAllWidgetsOnMain(requestScope: FortuneScope, context: Context) {
        if (!FortuneRepository.isValid(requestScope)) return
        Log.d("WidgetProvider", "Worker: 直接在主线程刷新所有小组件")
        DailyFortuneWidgetProvider.refreshAllWidgets(context)
        QuoteWidgetProvider.refreshAll(context)
        ScoreWidgetProvider.refreshAll(context)
    }

    /**
     * This has the same body as refreshAllWidgetsOnMain; the separate name only marks which path
     * posted it.
     */
    private fun refreshAllWidgetsOnTimeout(requestScope: FortuneScope, context: Context) {
        if (!FortuneRepository.isValid(requestScope)) return
        DailyFortuneWidgetProvider.refreshAllWidgets(context)
        QuoteWidgetProvider.refreshAll(context)
        ScoreWidgetProvider.refreshAll(context)
    }

    /**
     * This has the same body as the other redraw helpers and is posted from the interrupted-wait
     * path.
     */
    private fun refreshAllWidgetsOnInterrupt(requestScope: FortuneScope, context: Context) {
        if (!FortuneRepository.isValid(requestScope)) return
        DailyFortuneWidgetProvider.refreshAllWidgets(context)
        QuoteWidgetProvider.refreshAll(context)
        ScoreWidgetProvider.refreshAll(context)
    }

    /**
     * This is posted right after loading is set, so the widgets are drawn while the fetch is
     * pending.
     */
    private fun resetAllWidgets(requestScope: FortuneScope, context: Context) {
        if (!FortuneRepository.isValid(requestScope)) return
        DailyFortuneWidgetProvider.refreshAllWidgets(context)
        QuoteWidgetProvider.refreshAll(context)
        ScoreWidgetProvider.refreshAll(context)
    }
}
