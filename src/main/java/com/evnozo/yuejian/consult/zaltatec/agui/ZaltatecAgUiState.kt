/*
 * Holds run state, whose only content is the required tool properties.
 */
package com.evnozo.yuejian.consult.zaltatec.agui

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecAgUiState(
    val toolProperties: ZaltatecAgUiToolProperties,
)
