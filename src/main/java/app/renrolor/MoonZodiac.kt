package app.renrolor

import s9.Y_2

/** The Moon's ecliptic longitude at an instant, and the bounds of a calendar day, for moon-sign look-ups. */
object MoonZodiac {
    fun moonLongitude(millis: Long): Double = s9.j_2.J(Y_2.f.a(millis)).c()

    fun dayStartMillis(day: YearMonthDay): Long = day.toEpochMillis(hour = 0)

    /** Exclusive: the next day's start. */
    fun dayEndMillis(day: YearMonthDay): Long = day.plusDays(1).toEpochMillis(hour = 0)
}
