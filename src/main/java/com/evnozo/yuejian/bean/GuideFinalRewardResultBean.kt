/*
 * Reward text returned once the final guide reward is claimed.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class GuideFinalRewardResultBean(
    val reward: String? = null,
)
