/*
 * Supplies upload headers, reading the login session afresh on every call instead of caching it.
 */
package providers

import analytics2.HeaderSource
import com.synonor.common.utils.LoginUtils

/**
 * 上报请求带上当前会话的 Authorization；未登录时值为空，不发送。
 */
class HeaderProvider : HeaderSource {
    override fun headers(): Map<String, String?> =
        mapOf("Authorization" to LoginUtils.currentSession()?.authorization)
}
