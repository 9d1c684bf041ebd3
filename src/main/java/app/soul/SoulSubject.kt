/*
 * Holds the inputs for one soul card: a date, an instant, whether the time is exact and an
 * optional fixed moon sign.
 */
package app.soul

import app.renrolor.YearMonthDay
import app.profile.Profile

data class SoulSubject(val name: String?,
                       val day: YearMonthDay,
                       val millis: Long,
                       val timeKnown: Boolean,
                       val moonSign: Int?,
                       val self: Boolean,
                       val profile: Profile?,
                       val offsetMin: Int? = null) {
    
    /**
     * Fields print without zero padding, so one-digit months and days appear as a single digit.
     */
    fun formatDate(): String = "${day.year}.${day.month}.${day.day}"
}
