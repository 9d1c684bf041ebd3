package app.renrolor

import java.util.Calendar
import java.util.TimeZone
import astronomy.Aberration
import astronomy.Astronomy
import astronomy.Body
import astronomy.EquatorEpoch
import astronomy.Observer
import astronomy.Time

/**
 * Moon phase and position calculator for a fixed observer location.
 * Pure calculator — no precomputed cache.
 */
object MoonCalculator {

    /**
     * Used only by calendar().
     */
    private val timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    private val location = Observer(39.9, 116.4, 0.0)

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
        val time = Time.fromMillisecondsSince1970(epochMillis)
        val phaseAngle = Astronomy.moonPhase(time)
        val moonLongitude = Astronomy.eclipticGeoMoon(time).longitude
        val raDegrees = Astronomy.equator(
            Body.Moon,
            time,
            location,
            EquatorEpoch.J2000,
            Aberration.Corrected,
        ).rightAscensionHours * 15.0
        return MoonDay(
            date = date,
            epochMillis = epochMillis,
            phaseAngle = phaseAngle,
            moonLongitude = moonLongitude,
            phase = getPhase(date, phaseAngle),
            elongation = Astronomy.elongation(Body.Moon, time).degrees,
            rightAscension = raDegrees,
            declination = Astronomy.equator(
                Body.Moon,
                time,
                location,
                EquatorEpoch.J2000,
                Aberration.Corrected,
            ).declination,
        )
    }

    /** A calendar in the Asia/Shanghai time zone. */
    fun calendar(): Calendar = Calendar.getInstance(timeZone)

    fun moonPhaseAngle(millis: Long): Double = Astronomy.moonPhase(Time.fromMillisecondsSince1970(millis))

    fun getPhase(date: YearMonthDay, phaseAngle: Double): MoonPhase {
        // The day runs from its own midnight up to the next date's midnight, using YearMonthDay's
        // conversion.
        val dayStart = date.toEpochMillis(hour = 0)
        val dayEnd = date.plusDays(1).toEpochMillis(hour = 0)
        // A quarter event within this day takes precedence; otherwise classify by angle.
        val phaseEvent = Astronomy.searchMoonQuarter(Time.fromMillisecondsSince1970(dayStart))
        // Only an event before the next midnight counts; a later event falls through to the angle
        // classification.
        if (phaseEvent.time.toMillisecondsSince1970() < dayEnd) {
            return phases[phaseEvent.quarter]
        }
        return when {
            // The four 90° ranges are checked in order, so each boundary value (90, 180, 270)
            // falls into the later range.
            phaseAngle < 90 -> MoonPhase.WAXING_CRESCENT
            phaseAngle < 180 -> MoonPhase.WAXING_GIBBOUS
            phaseAngle < 270 -> MoonPhase.WANING_GIBBOUS
            else -> MoonPhase.WANING_CRESCENT
        }
    }
}
