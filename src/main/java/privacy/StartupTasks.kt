package privacy

import app.fortune.cache.FortuneRepository
import app.touchpoint.TouchpointStore
import com.evnozo.yuejian.caldelio.chart.AstroChartRepository
import providers.ExtraInitializer

/**
 * 账号 ID 变化时执行的任务；启动页每次启动也运行一次（run）。
 */
class StartupTasks private constructor() : () -> Unit {
    /**
     * This runs when the account id changes. It drops the chart cache and pending fortune
     * requests, persists touchpoints on the main thread, then runs ExtraInitializer again.
     */
    override fun invoke() {
        AstroChartRepository.clearCacheSafely()
        FortuneRepository.clearRequests()
        TouchpointStore.persistOnMainThread()
        ExtraInitializer.instance.start()
    }

    companion object {
        val instance = StartupTasks()

        fun run() = instance()
    }
}
