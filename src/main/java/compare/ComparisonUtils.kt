package compare

/**
 * Compares the given items [a] and [b] using the specified sequence of functions [selectors].
 * The functions are called sequentially, receive the given items [a] and [b] and
 * return [Comparable] objects of the same runtime type, which are compared as
 * [naturally ordered comparables][Comparable]. If the result is zero, the next function is called.
 * If all functions return zero, the result of the comparison is zero.
 *
 * @throws IllegalArgumentException if no selector functions provided.
 */
fun <T> compareBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    // An empty selector list is rejected here, because compareBySelectors would otherwise report
    // the items as equal and return 0.
    require(selectors.isNotEmpty())
    return compareBySelectors(a, b, selectors)
}

/**
 * Compares the given items [a] and [b] using the specified sequence of functions [selectors].
 * The functions are called sequentially and return [Comparable] objects of the same runtime type,
 * which are compared as [naturally ordered comparables][Comparable]. If the result is zero,
 * the next function is called. If all functions return zero, the result of the comparison is zero.
 */
fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in selectors) {
        val v1 = selector(a)
        val v2 = selector(b)
        // The first nonzero result decides, so earlier selectors take priority. A null selector
        // result sorts before any non-null one.
        val result = compareValues(v1, v2)
        if (result != 0) {
            return result
        }
    }
    return 0
}

/**
 * Возвращает `0`, если [a] и [b] — один и тот же объект, `-1`, если [a] равно `null`,
 * `1`, если [b] равно `null`, иначе результат [Comparable.compareTo].
 *
 * `null` считается *меньше*, чем любое не`null` значение, два значения `null` считаются
 * *равными*.
 */
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The identity check comes first, so two nulls, or the same instance, compare as equal without
    // calling compareTo.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    // If a selector returns different Comparable types for a and b, the call can fail inside
    // compareTo.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}
