/*
 * A shared do-nothing callback that behaves the same as EmptyAction.
 */
package com.evnozo.yuejian.main.activity

/**
 * 空操作回调
 */
object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
