/*
 * Wraps a no-argument lambda and runs it unchanged when invoked.
 */
package com.evnozo.yuejian.tarot

class DelegatingAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
