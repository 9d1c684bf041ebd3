/*
 * Decides whether a yyyy-MM-dd date string falls inside a fixed date range that is set for each
 * year from 1986 to 1991. Any input that is missing, cannot be parsed, or has a year outside the
 * table gives false.
 */
package app.core

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * 日期区间判断工具。
 */
object DateRangeChecker {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * The map is built on first access and is read-only after that.
     */
    private val yearRanges: Map<Int, Pair<LocalDate, LocalDate>> by lazy {
        mapOf(
            1986 to Pair(LocalDate.of(1986, 5, 4), LocalDate.of(1986, 9, 14)),
            1987 to Pair(LocalDate.of(1987, 4, 12), LocalDate.of(1987, 9, 13)),
            1988 to Pair(LocalDate.of(1988, 4, 10), LocalDate.of(1988, 9, 11)),
            1989 to Pair(LocalDate.of(1989, 4, 16), LocalDate.of(1989, 9, 17)),
            1990 to Pair(LocalDate.of(1990, 4, 15), LocalDate.of(1990, 9, 16)),
            1991 to Pair(LocalDate.of(1991, 4, 14), LocalDate.of(1991, 9, 15))
        )
    }

    fun isHolidayDate(dateString: String?): Boolean {
        if (dateString.isNullOrEmpty()) {
            return false
        }
        val date = try {
            // The pattern needs two-digit month and day, so "1988-4-10" fails to parse and returns
            // false.
            LocalDate.parse(dateString, formatter)
        } catch (e: DateTimeParseException) {
            return false
        }
        val holidayRange = yearRanges[date.year] ?: return false
        // Both ends are inclusive. For example, 1988-09-11 gives true and 1988-09-12 gives false.
        return !date.isBefore(holidayRange.first) && !date.isAfter(holidayRange.second)
    }
}
