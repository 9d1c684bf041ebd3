/*
 * Turns the gap between two dates into a short Chinese phrase. It picks finer or coarser units as
 * the distance grows, and it counts years by calendar month and day.
 */
package almanac

import app.renrolor.YearMonthDay
import kotlin.math.abs
import kotlin.math.roundToInt

// 相对日期：今天/明天/昨天，否则 N天前/后、M个月前/后、N年前/后。
// 天数按两个日期中午时刻的毫秒差计算；60 天内用天，730 天内用月，否则按整年。
internal object RelativeDateFormatter {
    /**
     * Index 0 is Sunday.
     */
    val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun describeRelativeDate(d: YearMonthDay, today: YearMonthDay): String {
        val days = ((d.toEpochMillis(12) - today.toEpochMillis(12)) / 86_400_000L).toInt()
        val abs = abs(days)
        val suffix = if (days > 0) "后" else "前"
        return when {
            days == 0 -> "今天"
            days == 1 -> "明天"
            days == -1 -> "昨天"
            abs < 60 -> "$abs 天$suffix"
            // Uses an average month of 30.44 days. For example, 100 days gives 3.29, which rounds
            // to 3, and 729 days rounds to 24.
            abs < 730 -> "${(abs / 30.44).roundToInt()} 个月$suffix"
            else -> {
                val earlier = if (days > 0) today else d
                val later = if (days > 0) d else today
                var years = later.year - earlier.year
                // Takes off one year when the later date has not yet reached the earlier date's
                // month and day. For example, going from 3-15 to 3-14 two years later gives 1.
                if (later.month < earlier.month ||
                    (later.month == earlier.month && later.day < earlier.day)
                ) {
                    years--
                }
                "$years 年$suffix"
            }
        }
    }
}
