/*
 * Carries a reply to one interrupt: its id, a status string and optional cards.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecAgUiResume(
    val interruptId: String,
    val status: String,
    val payload: ZaltatecAgUiResumePayload? = null,
)
