/*
 * Builds SoulSubjects from a Profile or from a bare day, and turns a subject into a SoulCard. When
 * the birth time is not known, createCard checks the moon's sign at the first and last millisecond
 * of that day and records both signs if they differ.
 */
package app.soul

import app.renrolor.MoonCalculator
import app.renrolor.MoonZodiac
import app.renrolor.YearMonthDay
import app.profile.Profile
import java.util.Calendar
import java.util.TimeZone

object SoulSubjectFactory {
    
    fun createCard(s: SoulSubject): SoulCard {
        val info = MoonCalculator.computeDay(s.day, s.millis)
        // A stored moonSign takes precedence over the computed one.
        val signIndex = s.moonSign ?: info.zodiacIndex
        
        val crossRange = if (!s.timeKnown) {
            val (start, end) = dayMillisRange(s.day, s.offsetMin)
            val startSign = signIndexAt(start)
            // The range is half-open, so end − 1 is the day's last millisecond.
            val endSign = signIndexAt(end - 1)
            // Only the two endpoints are compared, so the result is null when they share a sign.
            if (startSign != endSign) startSign to endSign else null
        } else null
        
        return SoulCard(s, info, signIndex, crossRange)
    }
    
    fun subjectFromProfile(p: Profile): SoulSubject = SoulSubject(
        name = p.name,
        day = YearMonthDay(p.year, p.month, p.day),
        millis = p.birthMillis,
        timeKnown = p.exactTime,
        moonSign = p.moonSign,
        self = p.self,
        profile = p,
        offsetMin = p.utcOffsetMinutes
    )
    
    fun subjectForDay(day: YearMonthDay): SoulSubject = SoulSubject(
        name = null,
        day = day,
        millis = day.toEpochMillis(12),
        timeKnown = false,
        moonSign = null,
        self = false,
        profile = null
    )
    
    fun dayMillisRange(day: YearMonthDay, offsetMin: Int?): Pair<Long, Long> {
        if (offsetMin == null) {
            // Without an offset, the day boundaries come from MoonZodiac.
            return MoonZodiac.dayStartMillis(day) to MoonZodiac.dayEndMillis(day)
        }
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear zeroes the time fields, so timeInMillis is that date's UTC midnight; Calendar
            // months start at 0, hence month − 1.
            clear()
            set(day.year, day.month - 1, day.day)
        }
        // Example: offsetMin 120 moves the start 7,200,000 ms before UTC midnight; the span is
        // always exactly 24 hours.
        val utcStart = cal.timeInMillis - offsetMin * 60_000L
        return utcStart to utcStart + 86_400_000L
    }
    
    fun signIndexAt(millis: Long): Int {
        val lon = MoonZodiac.moonLongitude(millis)
        // The double modulo maps any longitude into 0..360, for example −10 becomes 350, and 350 /
        // 30 gives sign index 11.
        val normalized = ((lon % 360.0) + 360.0) % 360.0
        return (normalized / 30.0).toInt()
    }
}
