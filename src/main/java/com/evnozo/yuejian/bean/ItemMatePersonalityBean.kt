/*
 * Pairs nullable title and content strings, and copy() yields versions with either replaced.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemMatePersonalityBean(
    val title: String?,
    val content: String?,
)
