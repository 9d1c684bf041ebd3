/*
 * Carries the optional title, description and thumbnail text of a shared media message.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class WechatMediaMessageBean(
    val thumbData: String? = null,
    val description: String? = null,
    val title: String? = null
)
