/*
 * Describes one grid cell pairing a planet code and name with a sign code and name, plus order,
 * primary flag and text fields, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ZodiacGridItemBean(
        val id: String?,
        val order: Int?,
        val planetCode: String?,
        val planetName: String?,
        val signCode: String?,
        val signName: String?,
        val displayName: String?,
        val isPrimary: Boolean?,
        val summary: String?,
        val intro: String?,
        val narration: String?
) {
}
