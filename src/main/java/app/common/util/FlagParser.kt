/*
 * Only the integer 1, or the exact strings "1" and "true", count as set.
 */
package app.common.util

object FlagParser {

    fun isOne(value: Int?): Boolean {
        return 1 == value
    }

    fun isTruthy(value: String?): Boolean {
        return "1" == value || "true" == value
    }
}
