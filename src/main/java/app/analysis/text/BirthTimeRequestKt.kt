/*
 * Turns raw birth-time input into a BirthTimeRequest and reads back its exactness flag.
 */
package app.analysis.text

/**
 * 统一处理出生时间请求；未知出生时间时使用默认时间 12:00。
 */
fun createBirthTimeRequest(
    birthTime: String?,
    unknownBirthTime: Boolean
): BirthTimeRequest {
    val normalizedTime = if (birthTime.isNullOrBlank()) null else birthTime
    // The unknown flag wins even over a given time; blank input not marked unknown yields null,
    // which isNotExactBirthTime does not count as inexact.
    val exactBirthTime = when {
        unknownBirthTime -> false
        normalizedTime != null -> true
        else -> null
    }
    return BirthTimeRequest(
        birthTime = if (unknownBirthTime) "12:00" else normalizedTime,
        isExactBirthTime = exactBirthTime
    )
}

/**
 * 判断是否为非精确（未知）出生时间。
 */
fun isNotExactBirthTime(exactBirthTime: Boolean?): Boolean = exactBirthTime == false
