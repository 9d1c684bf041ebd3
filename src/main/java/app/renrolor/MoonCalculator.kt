package app.renrolor

import java.util.Calendar
import java.util.TimeZone
import s9.L_2
import s9.Y_2

/**
 * Moon phase and position calculator for a fixed observer location.
 * Pure calculator — no precomputed cache.
 */
object MoonCalculator {

    /**
     * Used only by calendar().
     */
    private val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    private val location = L_2(39.9, 116.4, 0.0)

    /**
     * The order must match the quarter index returned with the phase event, 0..3.
     */
    private val phases = arrayOf(
        MoonPhase.NEW,
        MoonPhase.FIRST_QUARTER,
        MoonPhase.FULL,
        MoonPhase.LAST_QUARTER,
    )

    fun getDayInfo(
        date: YearMonthDay,
        nowMillis: Long = System.currentTimeMillis(),
    ): MoonDay {
        // For any day other than today, use 21:00 of that date as the reference moment.
        val epochMillis = if (date != YearMonthDay.fromEpochMillis(nowMillis)) {
            date.toEpochMillis(hour = 21)
        } else {
            nowMillis
        }
        return computeDay(date, epochMillis)
    }

    fun computeDay(date: YearMonthDay, epochMillis: Long): MoonDay {
        val time = Y_2.f.a(epochMillis)
        val jd = s9.j_2.l0(time)
        val moonLongitude = s9.j_2.J(time).c()
        val raDegrees = s9.j_2.M(
            s9.k_2.Moon,
            time,
            location,
            s9.w_2.J2000,
            s9.a_2.Corrected,
        ).b() * 15.0
        return MoonDay(
            date = date,
            epochMillis = epochMillis,
            julianDay = jd,
            moonLongitude = moonLongitude,
            phase = getPhase(date, jd),
            elongation = s9.j_2.a0(s9.k_2.Moon, time).a(),
            rightAscension = raDegrees,
            declination = s9.j_2.M(
                s9.k_2.Moon,
                time,
                location,
                s9.w_2.J2000,
                s9.a_2.Corrected,
            ).a(),
        )
    }

    /** A calendar in the Asia/Shanghai time zone. */
    fun calendar(): Calendar = Calendar.getInstance(timeZone)

    fun moonPhaseAngle(millis: Long): Double = s9.j_2.l0(Y_2.f.a(millis))

    fun getPhase(date: YearMonthDay, moonLongitude: Double): MoonPhase {
        // The day runs from its own midnight up to the next date's midnight, using YearMonthDay's
        // conversion.
        val dayStart = date.toEpochMillis(hour = 0)
        val dayEnd = date.plusDays(1).toEpochMillis(hour = 0)
        // A quarter event within this day takes precedence; otherwise classify by angle.
        val phaseEvent = s9.j_2.M0(Y_2.f.a(dayStart))
        // Only an event before the next midnight counts; a later event falls through to the angle
        // classification.
        if (phaseEvent.b().r() < dayEnd) {
            return phases[phaseEvent.a()]
        }
        return when {
            // The four 90° ranges are checked in order, so each boundary value (90, 180, 270)
            // falls into the later range.
            moonLongitude < 90 -> MoonPhase.WAXING_CRESCENT
            moonLongitude < 180 -> MoonPhase.WAXING_GIBBOUS
            moonLongitude < 270 -> MoonPhase.WANING_GIBBOUS
            else -> MoonPhase.WANING_CRESCENT
        }
    }
}
