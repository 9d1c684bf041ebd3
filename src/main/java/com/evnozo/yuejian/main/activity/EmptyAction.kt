/*
 * A shared no-argument callback that does nothing, for places that require an action.
 */
package com.evnozo.yuejian.main.activity

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
