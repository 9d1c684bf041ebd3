/*
 * Pairs two region lists, full and last; each stays null when absent.
 */
package com.synonor.pickview.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class RegionBean(
    val full: List<Region>? = null,
    val last: List<Region>? = null,
)
