package almanac

import android.icu.util.Calendar
import android.icu.util.ChineseCalendar
import android.icu.util.TimeZone
import android.icu.util.ULocale
import app.renrolor.YearMonthDay

/** 农历日期转换与节日规则 */
object LunarCalendar {
  /**
   * Index 0 is empty so tens such as 20 print no trailing digit.
   */
  private val DIGITS_CN = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九")
  private val MONTHS_CN = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
  /**
   * Each key is a (lunar month, day) pair, e.g. 8 to 15 gives 中秋.
   */
  private val FESTIVALS = mapOf(
    1 to 1 to "春节", 1 to 15 to "元宵", 3 to 3 to "上巳", 5 to 5 to "端午", 7 to 7 to "七夕",
    8 to 15 to "中秋", 9 to 9 to "重阳", 12 to 8 to "腊八", 12 to 23 to "小年"
  )

  /**
   * Returns the fixed festival for non-leap days. Otherwise it checks whether the next day is the
   * first of month 1 and not leap, which marks the lunar year's last day, whatever its number, as
   * 除夕.
   */
  fun festivalName(l: LunarDay, nextDay: LunarDay?): String? {
    if (!l.isLeap) FESTIVALS[l.month to l.day]?.let { return it }
    if (nextDay != null && nextDay.month == 1 && nextDay.day == 1 && !nextDay.isLeap) return "除夕"
    return null
  }

  /**
   * Examples: 3 gives 初三, 15 gives 十五, 21 gives 廿一. The exact tens are returned first because the
   * digit table has no zero digit.
   */
  fun dayName(day: Int): String {
    if (day == 10) return "初十"
    if (day == 20) return "二十"
    if (day == 30) return "三十"
    if (day < 10) return "初${DIGITS_CN[day]}"
    if (day < 20) return "十${DIGITS_CN[day - 10]}"
    return "廿${DIGITS_CN[day - 20]}"
  }

  /**
   * Expects a cycle year from 1 to 60, as returned by toLunar. Offset 40 gives index 0 in the
   * stems and index 4 in the branches, so year 41 gives 甲辰年.
   */
  fun yearGanZhi(year: Int): String {
    val offset = year - 1
    return "${"甲乙丙丁戊己庚辛壬癸"[offset % 10]}${"子丑寅卯辰巳午未申酉戌亥"[offset % 12]}年"
  }

  fun monthName(month: Int, leap: Boolean): String {
    // The index is clamped to 0..11, so a month outside 1..12 shows 正 or 腊 rather than throwing.
    return "${if (leap) "闰" else ""}${MONTHS_CN[(month - 1).coerceIn(0, 11)]}月"
  }

  fun toLunar(day: YearMonthDay): LunarDay {
    // The day is turned into an instant with toEpochMillis(12), then read in the Asia/Shanghai
    // zone.
    val cn = ChineseCalendar(TimeZone.getTimeZone("Asia/Shanghai"), ULocale.CHINA).apply { timeInMillis = day.toEpochMillis(12) }
    // ICU months are zero-based, hence the +1. IS_LEAP_MONTH is 1 for a leap month. YEAR is the
    // year within the 60-year cycle.
    return LunarDay(cn.get(Calendar.MONTH) + 1, cn.get(Calendar.IS_LEAP_MONTH) == 1, cn.get(Calendar.DAY_OF_MONTH), cn.get(Calendar.YEAR))
  }

}
