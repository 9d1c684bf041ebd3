/*
 * Turns a remaining-seconds count into Chinese countdown text. Seconds are rounded up to whole
 * minutes, then shown in a day, hour or minute tier. A null or non-positive count reads 已截止.
 */
package guide

import kotlin.math.ceil

/**
 * 距结束时间格式化工具
 */
object RemainingTimeFormatter {
    fun format(remainingSeconds: Long?): String {
        val sec = remainingSeconds ?: 0L
        if (sec <= 0L) return "已截止"
        return if (sec >= 86400L) {
            // Zero hour and minute parts are omitted. For example, 90061 s rounds up to 1502
            // minutes, which reads 还剩 1天1时2分.
            val totalMinutes = ceil(sec / 60.0).toInt().coerceAtLeast(1)
            val totalDays = totalMinutes / 1440
            val totalHours = (totalMinutes % 1440) / 60
            val totalMins = totalMinutes % 60
            buildString {
                append("还剩 ")
                append(totalDays)
                append("天")
                if (totalHours > 0) {
                    append(totalHours)
                    append("时")
                }
                if (totalMins > 0) {
                    append(totalMins)
                    append("分")
                }
            }
        } else if (sec >= 3600L) {
            // The 1439 cap keeps this tier under a day: 86399 s rounds up to 1440 minutes, is
            // capped to 1439, and reads 23小时59分.
            val totalMinutes = ceil(sec / 60.0).toInt().coerceIn(1, 24 * 60 - 1)
            val hours = totalMinutes / 60
            val minutes = totalMinutes % 60
            buildString {
                append("还剩 ")
                append(hours.coerceIn(1, 23))
                append("小时")
                if (minutes > 0) {
                    append(minutes)
                    append("分")
                }
            }
        } else {
            // For example, 59 s rounds up to 1 minute, and 3599 s rounds up to 60 minutes, which
            // the clamp shows as 59.
            val minutes = ceil(sec / 60.0).toInt()
            "还剩 ${minutes.coerceIn(1, 59)} 分钟"
        }
    }
}
