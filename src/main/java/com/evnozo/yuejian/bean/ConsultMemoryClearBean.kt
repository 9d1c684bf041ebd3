/*
 * Carries an optional invalidated count, which is null when not supplied.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ConsultMemoryClearBean(
    val invalidatedCount: Int? = null
)
