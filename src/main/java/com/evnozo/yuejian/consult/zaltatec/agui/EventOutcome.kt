/*
 * Wraps an event outcome whose only field, type, may be null.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

internal data class EventOutcome(
    val type: String? = null,
)
