/*
 * Wraps the required card list that a resume entry may carry as its payload.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecAgUiResumePayload(
    val cards: List<ZaltatecWireCard>,
)
