package app.renrolor

import astronomy.Astronomy
import astronomy.Time

/** The Moon's ecliptic longitude at an instant, and the bounds of a calendar day, for moon-sign look-ups. */
object MoonZodiac {
    fun moonLongitude(millis: Long): Double = Astronomy.eclipticGeoMoon(Time.fromMillisecondsSince1970(millis)).longitude

    fun dayStartMillis(day: YearMonthDay): Long = day.toEpochMillis(hour = 0)

    /** Exclusive: the next day's start. */
    fun dayEndMillis(day: YearMonthDay): Long = day.plusDays(1).toEpochMillis(hour = 0)
}
