/*
 * One shared instance, reached through the companion, retargets analytics; StartupTasks calls
 * start after its cache clearing.
 */
package providers

import app.analytics.MoonAnalytics
import com.synonor.common.utils.LoginUtils

/**
 * 启动时与账号变化后运行：把上报的 scope 设为当前账号（未登录为访客）。
 */
class ExtraInitializer private constructor() {
    fun start() {
        MoonAnalytics.setScopeKey(LoginUtils.accountId)
    }

    companion object {
        val instance = ExtraInitializer()
    }
}
