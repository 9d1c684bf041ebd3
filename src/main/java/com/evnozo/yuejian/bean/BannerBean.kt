/*
 * Holds one banner's image, H5 link, titles, category and region; every field defaults to null, so
 * partial data still builds.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class BannerBean(
    val bannerId: String? = null,
    val regionLanguage: String? = null,
    val imageUrl: String? = null,
    val h5Link: String? = null,
    val categoryLabel: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    var isActive: String? = null,
    var priority: String? = null,
    var createTime: Long? = null,
)
