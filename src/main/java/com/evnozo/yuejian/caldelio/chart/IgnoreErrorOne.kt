package com.evnozo.yuejian.caldelio.chart

/**
 * Error handler that discards every Throwable, so failures are neither logged nor rethrown.
 */
object IgnoreErrorOne : (Throwable) -> Unit {
    fun ignore(it: Throwable) {
// 忽略错误。
    }

override fun invoke(throwable: Throwable) = IgnoreErrorOne.ignore(it = throwable)

}
