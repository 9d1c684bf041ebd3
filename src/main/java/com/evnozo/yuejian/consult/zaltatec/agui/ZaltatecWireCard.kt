/*
 * Identifies a card by its code, the only field it carries.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecWireCard(
    val code: String,
)
