/*
 * Fetches today's day-level fortune for the widgets with a blocking read of FortuneRepository's
 * stream, and returns the response data or null. fetchDailyFortune first checks that some widget
 * instance exists and that the scope is still valid. It then stamps the current time once and
 * calls requestFortune. A timeout, thrown directly or carried as the cause, leads to retryFortune,
 * which waits, rechecks both conditions and requests again with the same timestamp. Any other
 * failure is logged and mapped to null.
 */
package app.widget

import log.Logger
import app.common.util.DateFormatUtils
import android.content.Context
import app.fortune.cache.FortuneRepository
import app.fortune.cache.FortuneScope
import app.fortune.cache.FortuneType
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.DailyFortuneBean
import java.net.SocketTimeoutException

/**
 * 运势数据加载器：封装从网络接口拉取今日运势的逻辑。
 *
 * 接口请求为同步调用，重试时会阻塞等待，不应在主线程调用。
 */
object DailyFortuneLoader {

    /**
     * 尝试拉取最新运势数据（含一次超时重试）。
     *
     * 前置条件：当前有组件实例存活 且 作用域仍在运行 -> 才发起请求。
     *
     * @param context 应用上下文
     * @param fortuneScope 当前运势维度作用域
     */
    fun fetchDailyFortune(context: Context, fortuneScope: FortuneScope): DailyFortuneBean? {
        // 前置条件：存在活跃 Widget 且作用域仍在运行
        if (!WidgetUtils.hasAnyWidgetInstances(context)) return null
        if (!FortuneRepository.isValid(fortuneScope)) return null

        // The timestamp is taken once, so the retry asks for the same moment as the first attempt.
        val dateTime = DateFormatUtils.getNowString("yyyy-MM-dd HH:mm:ss")

        return try {
            requestFortune(dateTime, fortuneScope)
        } catch (e: Exception) {
            // Only the exception and its direct cause are checked. A timeout nested deeper counts
            // as an ordinary failure and gets no retry.
            if (e is SocketTimeoutException
                || e.cause is SocketTimeoutException
            ) {
                Logger.warn("[WidgetProvider] 日运请求超时，尝试重试一次")
                retryFortune(context, dateTime, fortuneScope)
            } else {
                Logger.error(e, "[WidgetProvider] 日运请求失败")
                null
            }
        }
    }

    /** 同步请求：拉取今日运势数据 */
    private fun requestFortune(dateTime: String, fortuneScope: FortuneScope): DailyFortuneBean? {
        // blockingFirst waits for the first emission, which is why callers must stay off the main
        // thread. An error on the stream surfaces as an exception in the caller's catch.
        val response: BaseResponse<DailyFortuneBean?> = FortuneRepository
            .observeFortunes(
                dateTime,
                FortuneType.DAY.value,
                fortuneScope
            )
            .blockingFirst()
        // A non-success response is logged and returned as null rather than thrown, so it never
        // triggers the timeout retry.
        if (response.isSuccess()) {
            return response.data
        }
        Logger.warn("[WidgetProvider] 日运返回失败: code=${response.code}, msg=${response.msg}")
        return null
    }

    /** 超时重试：短暂等待后再次条件检查并拉取 */
    private fun retryFortune(context: Context, dateTime: String, fortuneScope: FortuneScope): DailyFortuneBean? {
        return try {
            Thread.sleep(500)
            // Both conditions are rechecked after the pause because widgets may have been removed,
            // or the scope ended, while waiting.
            if (!WidgetUtils.hasAnyWidgetInstances(context) || !FortuneRepository.isValid(fortuneScope)) return null
            requestFortune(dateTime, fortuneScope)
        } catch (e: Exception) {
            Logger.error(e, "[WidgetProvider] 日运重试失败")
            null
        }
    }
}
