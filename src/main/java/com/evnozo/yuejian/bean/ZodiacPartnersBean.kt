/*
 * Wraps a nullable list of partner groups, so callers must null-check it.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacPartnersBean(
    val groups: ArrayList<ZodiacPartnerGroupBean>?
)
