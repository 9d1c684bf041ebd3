/*
 * Bundles a tip's number, text, action, VIP flag and Float height; each field defaults to null.
 */
package com.evnozo.yuejian.consult.repository

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultKnowledgeTip(
    val number: String? = null,
    val text: String? = null,
    val heightDp: Float? = null,
    val action: String? = null,
    val showVip: Boolean? = null
)
