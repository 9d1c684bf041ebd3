/*
 * Holds a banner entry as an Int imgRes plus title and description strings, each of which may be
 * null.
 */
package com.evnozo.yuejian.bean

data class ItemVipTopBannerBean(
    val imgRes: Int?,
    val titleStr: String?,
    val desStr: String?
)
