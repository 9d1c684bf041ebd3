/*
 * Holds the limits and optional message that parseResult reads from a response.
 */
package app.touchpoint

import com.evnozo.yuejian.touchpoint.TouchpointMessage

data class TouchpointResult(
    val dailyLimit: Int,
    val intervalSeconds: Long,
    val message: TouchpointMessage?,
)
