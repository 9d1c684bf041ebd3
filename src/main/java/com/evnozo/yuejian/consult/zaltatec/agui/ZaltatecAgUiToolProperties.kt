/*
 * Lists the cards kept under the state's tool properties; the list itself is required.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecAgUiToolProperties(
    val cards: List<ZaltatecWireCard>,
)
