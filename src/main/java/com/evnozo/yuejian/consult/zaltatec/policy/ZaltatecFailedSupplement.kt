/*
 * Pairs a required tool call id with its list of card strings.
 */
package com.evnozo.yuejian.consult.zaltatec.policy

import annotation.AnalyticsModel

@AnalyticsModel
data class ZaltatecFailedSupplement(
    val toolCallId: String,
    val cards: List<String>
)
