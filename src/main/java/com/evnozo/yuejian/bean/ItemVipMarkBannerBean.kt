/*
 * Pairs a nullable title string with its value; no defaults, so both must be passed.
 */
package com.evnozo.yuejian.bean

data class ItemVipMarkBannerBean(
    val markTitleStr: String?,
    val markValueStr: String?,
)
