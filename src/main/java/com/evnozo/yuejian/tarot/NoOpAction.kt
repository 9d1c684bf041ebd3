/*
 * A singleton no-argument function object whose invoke does nothing.
 */
package com.evnozo.yuejian.tarot

object NoOpAction : () -> Unit { override fun invoke() {} }
