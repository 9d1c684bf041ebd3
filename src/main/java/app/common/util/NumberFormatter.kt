package app.common.util

import java.text.DecimalFormat

object NumberFormatter {
    /** Formats [value] with a DecimalFormat [pattern], e.g. 16.5 with "#.##" gives "16.5". */
    fun format(value: Double, pattern: String): String = DecimalFormat(pattern).format(value)
}
