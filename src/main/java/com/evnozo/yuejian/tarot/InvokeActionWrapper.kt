/*
 * Calls the stored no-argument lambda whenever this object is invoked.
 */
package com.evnozo.yuejian.tarot

class InvokeActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
