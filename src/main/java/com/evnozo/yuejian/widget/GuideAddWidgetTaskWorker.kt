/*
 * Runs as a WorkManager job that posts the source name from GuideAddWidgetTaskReporter as
 * "itemName" to completeGuideItem and records the outcome in the reporter's state. doWork stops
 * early when a success is already recorded, and clears state and succeeds when the user is logged
 * out. HTTP failures and exceptions clear state and ask WorkManager to retry, while a successful
 * HTTP response whose body is not a success clears state and ends without retrying.
 */
package com.evnozo.yuejian.widget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import log.Logger
import app.widget.GuideAddWidgetTaskReporter
import com.synonor.common.utils.LoginUtils

/**
 * 添加日运周历小组件任务上报。
 */
class GuideAddWidgetTaskWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        // Returning success when the done flag is set finishes the request with no network call.
        if (GuideAddWidgetTaskReporter.isReportDone()) {
            return Result.success()
        }

        // A logged-out user clears the report state and ends the job as a success, so WorkManager
        // does not keep retrying it.
        if (!LoginUtils.isLogin()) {
            GuideAddWidgetTaskReporter.clearReportState()
            return Result.success()
        }

        return reportAddWidgetTask()
    }

    fun reportAddWidgetTask(): Result {
        val requestBody = FormBodyBuilder.builder()
            .add("itemName", GuideAddWidgetTaskReporter.getSourceName())
            .build()

        return try {
            val networkCall = NetworkServiceInitializer.getNewService()
                .completeGuideItem(requestBody)

            // execute() blocks, which is allowed because Worker.doWork runs on a background
            // thread.
            val response = networkCall.execute()
            val body = response.body()
            when {
                !response.isSuccessful -> {
                    GuideAddWidgetTaskReporter.clearReportState()
                    Logger.log("GuideAddWidgetTaskWorker: report http failed, http=${response.code()}")
                    Result.retry()
                }
                // A null body fails this check and falls through to the else branch.
                body?.isSuccess() == true -> {
                    GuideAddWidgetTaskReporter.markReportDone()
                    Result.success()
                }
                else -> {
                    GuideAddWidgetTaskReporter.clearReportState()
                    Logger.log(
                        "GuideAddWidgetTaskWorker: report failed, http=${response.code()}, " +
                            "code=${body?.code}, msg=${body?.msg}"
                    )
                    // Ending as a success means a failure reported by the server stops the job;
                    // only HTTP errors and exceptions lead to a retry.
                    Result.success()
                }
            }
        } catch (e: Exception) {
            // The exception path clears the state just as the HTTP failure path does, and then
            // asks for a retry.
            GuideAddWidgetTaskReporter.clearReportState()
            Logger.log("GuideAddWidgetTaskWorker: report exception=${e.message}")
            Result.retry()
        }
    }
}
