/*
 * Holds one run request keyed by threadId and runId; every other field is optional and defaults to
 * null when left out.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecAgUiRequest(
    val threadId: String,
    val runId: String,
    val state: ZaltatecAgUiState? = null,
    val messages: List<ZaltatecAgUiMessage>? = null,
    val forwardedProps: Map<String, Any?>? = null,
    val resume: List<ZaltatecAgUiResume>? = null,
    val files: List<Any?>? = null,
)
