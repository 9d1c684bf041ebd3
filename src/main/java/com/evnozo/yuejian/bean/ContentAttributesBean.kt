/*
 * Immutable record of one content item's report id, picture, title, subtitle and badge flag.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Only showVipFreeBadge has a default (null), so callers may omit it.
 */
@AnalyticsModel
data class ContentAttributesBean(
    val reportProductId: String?,
    val picture: String?,
    val title: String?,
    val subtitle: String?,
    val showVipFreeBadge: Boolean? = null,


    )
