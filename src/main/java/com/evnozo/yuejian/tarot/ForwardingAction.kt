/*
 * Holds a no-argument lambda and calls it each time it is invoked.
 */
package com.evnozo.yuejian.tarot

/** 调用回调包装类 */
class ForwardingAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
