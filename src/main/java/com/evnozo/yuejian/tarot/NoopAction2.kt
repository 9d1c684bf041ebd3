/*
 * Does nothing. It serves where a no-argument callback is required but no reaction is needed.
 */
package com.evnozo.yuejian.tarot

object NoopAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
