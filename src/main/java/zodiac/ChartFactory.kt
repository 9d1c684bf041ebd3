/*
 * Holds the single fixed start date shared by every chart and builds MoonDateRange spans from it.
 */
package zodiac

import app.renrolor.YearMonthDay
import com.solrato.renrolor.moon.soul.ChineseLunarCalendar
import com.solrato.renrolor.moon.soul.LunarCalendar
import com.solrato.renrolor.moon.soul.MoonDateRange

object ChartFactory {
    @JvmField
    val BASE_DATE = YearMonthDay(1901, 1, 1)

    /**
     * 以固定起始日期 [BASE_DATE]、[today] 和历法 [cal] 构建 [MoonDateRange]。
     */
    fun createChart(
        today: YearMonthDay,
        cal: LunarCalendar = ChineseLunarCalendar,
    ): MoonDateRange = MoonDateRange(BASE_DATE, today, cal)
}
