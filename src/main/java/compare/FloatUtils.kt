package compare

/**
 * Возвращает наибольшее из значения [a] и значений [other].
 */
fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    // Math.max returns NaN if either argument is NaN, so a single NaN makes the whole result NaN.
    for (e in other) max = Math.max(max, e)
    return max
}

/**
 * Возвращает наименьшее из значения [a] и значений [other].
 */
fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}
