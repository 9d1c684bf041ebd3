package com.solrato.renrolor.moon

import android.content.Context
import almanac.LunarCalendar
import almanac.PoemPicker
import app.renrolor.KeyNames
import app.renrolor.MoonCalculator
import app.renrolor.MoonPhase
import app.renrolor.SolarTerms
import app.renrolor.YearMonthDay
import astronomy.Astronomy
import astronomy.Time
import org.json.JSONObject
import kotlin.math.cos

/**
 * One day's texts for the [InfoPanel], computed on the device from [MoonCalculator], [SolarTerms] and the lunar
 * calendar: the festival or solar term, the phase with its stats, the moon's sign through the day, the lunar month's
 * cycle with its quarter times, and a poem for the day.
 */
internal class MoonDayInfo(
    val headline: Headline?,
    val isFestival: Boolean,
    val phaseKind: MoonPhaseKind,
    val phaseTitle: String,
    val phaseSubtitle: String,
    val phaseHighlighted: Boolean,
    val stats: List<Pair<String, String>>,
    val phaseNote: String,
    val shareText: String?,
    val signInfo: SignInfo,
    val cycle: LunarCycle,
    val footerLines: Pair<String, String>,
) {
    data class Headline(val title: String, val subtitle: String, val note: String)

    /** Where a day or a cycle lies against today. */
    enum class MoonPhaseKind { PAST, TODAY, FUTURE }

    class SignInfo(
        val kicker: String?, val title: String, val trailing: String?, val iconIds: List<Int>,
        val note: String?, val timeline: SignTimeline?,
    )

    class SignTimeline(
        val startMillis: Long, val endMillis: Long, val segments: List<Segment>,
        val timeLabels: List<Pair<String, Long>>, val fractionLabels: List<Pair<String, Float>>,
    )

    class Segment(val label: String, val startMillis: Long, val endMillis: Long, val active: Boolean)

    class LunarCycle(
        val startMillis: Long, val endMillis: Long, val nowMillis: Long, val todayMillis: Long, val label: String,
        val phase: MoonPhaseKind, val tickMarks: List<Long>, val events: List<EventEntry>,
    )

    class EventEntry(val label: String, val value: String, val highlighted: Boolean)

    companion object {
        private const val MONTH = 31 * 86_400_000L
        private val PHASE_NAMES = listOf("新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月")

        /** The quarters (index 0 new .. 3 last quarter, with their moments) from [from] up to [until]. */
        private fun quarters(from: Long, until: Long): List<Pair<Int, Long>> =
            generateSequence(Astronomy.searchMoonQuarter(Time.fromMillisecondsSince1970(from)).let { it.quarter to it.time.toMillisecondsSince1970() }) { (_, at) ->
                Astronomy.searchMoonQuarter(Time.fromMillisecondsSince1970(at + 60_000)).let { it.quarter to it.time.toMillisecondsSince1970() }
            }.takeWhile { it.second <= until }.toList()

        private fun clock(millis: Long): String = MoonCalculator.calendar().apply { timeInMillis = millis }.let {
            "%d月%d日 %02d:%02d".format(it.get(2) + 1, it.get(5), it.get(11), it.get(12))
        }

        private fun kind(millis: Long, nowMillis: Long): MoonPhaseKind {
            val day = YearMonthDay.fromEpochMillis(millis)
            val today = YearMonthDay.fromEpochMillis(nowMillis)
            return if (day < today) MoonPhaseKind.PAST else if (day == today) MoonPhaseKind.TODAY else MoonPhaseKind.FUTURE
        }

        fun of(context: Context, date: YearMonthDay, nowMillis: Long = System.currentTimeMillis()): MoonDayInfo {
            val day = MoonCalculator.getDayInfo(date, nowMillis)
            val lunar = LunarCalendar.toLunar(date)
            val festival = LunarCalendar.festivalName(lunar, LunarCalendar.toLunar(date.plusDays(1)))
            val term = SolarTerms.getTermOnDay(date)
            val phaseName = PHASE_NAMES[day.phase.ordinal]
            val lunarName = lunar.cycleYearName + lunar.fullName
            val dayKind = kind(day.epochMillis, nowMillis)

            // The cycle runs from the new moon before the day to the next one; its quarters are the events.
            val around = quarters(day.epochMillis - MONTH, day.epochMillis + MONTH)
            val start = around.last { it.first == 0 && it.second <= day.epochMillis }.second
            val end = around.first { it.first == 0 && it.second > day.epochMillis }.second
            val dayStart = date.toEpochMillis(hour = 0)
            val dayEnd = date.plusDays(1).toEpochMillis(hour = 0)
            val events = around.filter { it.second in start..end }.map { (index, time) ->
                EventEntry(PHASE_NAMES[index * 2], clock(time), time in dayStart until dayEnd)
            }
            val ticks = generateSequence(YearMonthDay.fromEpochMillis(start).plusDays(1)) { it.plusDays(1) }
                .map { it.toEpochMillis(hour = 0) }.takeWhile { it < end }.toList()
            val cycleKind = when {
                end <= nowMillis -> MoonPhaseKind.PAST
                start <= nowMillis -> MoonPhaseKind.TODAY
                else -> MoonPhaseKind.FUTURE
            }
            val cycle = LunarCycle(start, end, day.epochMillis, nowMillis, lunar.monthName, cycleKind, ticks, events)

            // The moon changes sign at most once a day; the bar shows the day split at that moment.
            val signAt = { t: Long -> MoonCalculator.computeDay(date, t).zodiacIndex }
            val first = signAt(dayStart)
            val last = signAt(dayEnd - 1)
            val names = KeyNames.zodiacNames()
            val signInfo = if (first == last) {
                SignInfo("全天", names[first], null, listOf(first), null, null)
            } else {
                var lo = dayStart
                var hi = dayEnd - 1
                while (hi - lo > 60_000) { val mid = (lo + hi) / 2; if (signAt(mid) == first) lo = mid else hi = mid }
                val active = day.epochMillis >= hi
                SignInfo(
                    "换座日", names[day.zodiacIndex], null, listOf(first, last), "${clock(hi)} 月亮进入${names[last]}",
                    SignTimeline(
                        dayStart, dayEnd,
                        listOf(Segment(names[first], dayStart, hi, !active), Segment(names[last], hi, dayEnd, active)),
                        listOf(clock(hi).substringAfter(' ') to hi), listOf("0时" to 0f, "24时" to 1f),
                    ),
                )
            }

            val illumination = (1 - cos(Math.toRadians(day.elongation))) / 2 * 100
            val age = (day.epochMillis - start) / 86_400_000.0
            val headline = when {
                festival != null -> Headline(festival, "$lunarName · ${term?.first ?: phaseName}", "这一天的月亮是$phaseName")
                term != null -> Headline(term.first, "$lunarName · ${clock(term.second)}", "这一天的月亮是$phaseName")
                else -> null
            }
            val poem = PoemPicker.pickPoem(
                JSONObject(context.assets.open("renrolor/poems.json").bufferedReader().use { it.readText() }),
                date, lunar, festival, term?.first, day.phase,
            )
            return MoonDayInfo(
                headline, festival != null, dayKind, phaseName, lunar.fullName,
                day.phase in listOf(MoonPhase.NEW, MoonPhase.FIRST_QUARTER, MoonPhase.FULL, MoonPhase.LAST_QUARTER),
                listOf("照亮" to "%.0f%%".format(illumination), "月龄" to "%.1f天".format(age), "月亮星座" to day.zodiacName),
                "月亮与太阳相距 %.0f°".format(day.elongation),
                if (dayKind == MoonPhaseKind.PAST) null else "${date.year}年${date.month}月${date.day}日 $lunarName $phaseName",
                signInfo, cycle, poem,
            )
        }
    }
}
