/*
 * Keeps dates within a fixed supported span by clamping to its two ends.
 */
package almanac

import app.renrolor.YearMonthDay

/** 可用日期范围：1950-01-01 到 2100-12-31，超出时截断到边界。 */
object LunarDateRange {
  val MIN_DATE = YearMonthDay(1950, 1, 1)
  val MAX_DATE = YearMonthDay(2100, 12, 31)

  fun clamp(day: YearMonthDay): YearMonthDay = day.coerceIn(MIN_DATE, MAX_DATE)
}
