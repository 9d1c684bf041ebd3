package com.evnozo.yuejian.caldelio.chart

/**
 * Swallows every Throwable passed to it, so errors here stay silent.
 */
object IgnoreErrorTwo : (Throwable) -> Unit {
    fun ignore(it: Throwable) {
// 忽略错误。
    }

override fun invoke(throwable: Throwable) = IgnoreErrorTwo.ignore(it = throwable)

}
