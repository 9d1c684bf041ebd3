/*
 * Wraps a no-argument action and runs it each time invoke is called.
 */
package com.evnozo.yuejian.consult.activity

// 包装回调，调用时执行 action
class InvokeWrapper(private val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke() = action()
}
