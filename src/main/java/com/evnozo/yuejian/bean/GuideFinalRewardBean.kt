/*
 * Final guide reward text with its claimable and already-received flags.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideFinalRewardBean(
    val reward: String? = null,
    val canReceive: Boolean? = false,
    val received: Boolean? = false,
)
