/*
 * Holds a selected string, an option limit and a state string, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ProfileOptionBean(
    val selected: String?,
    val maxOptions: Int?,
    val state: String?,
)
