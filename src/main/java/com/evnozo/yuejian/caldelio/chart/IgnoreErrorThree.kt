package com.evnozo.yuejian.caldelio.chart

/**
 * Error handler that discards every Throwable without logging or rethrowing.
 */
object IgnoreErrorThree : (Throwable) -> Unit {
    fun ignore(it: Throwable) {
// 忽略错误。
    }

override fun invoke(throwable: Throwable) = IgnoreErrorThree.ignore(it = throwable)

}
