/*
 * Carries one report response: a success flag with error code and message, the report's id,
 * titles, status and web link, plus profiles as a list or a single entry, all defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemReportBean(
    val success: Boolean? = null,
    val errCode: String? = null,
    val errMessage: String? = null,

    val reportId : String? = null,
    val coverImageUrl : String? = null,
    val title : String? = null,
    val subTitle : String? = null,
    val subtitle : String? = null,
    val status : String? = null,
    val reportH5Url : String? = null,

    val profiles: ArrayList<ItemProfileBean>? = null,
    val profile: ItemProfileBean? = null,
)
