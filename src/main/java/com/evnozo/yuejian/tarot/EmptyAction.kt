/*
 * A shared no-argument lambda that does nothing when invoked.
 */
package com.evnozo.yuejian.tarot

val EmptyAction: () -> Unit = {}
