/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each changed value to
 * that function. Equality and hash code follow the wrapped function rather than the wrapper.
 */
package com.evnozo.yuejian.consult.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 把 Function1 回调适配为 LiveData Observer
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate, so two wrappers of
     * the same function are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
