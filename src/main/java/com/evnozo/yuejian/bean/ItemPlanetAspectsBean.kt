/*
 * Holds one entry of ItemPlanetBean's aspects list: a subject and its analysis text, both
 * nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemPlanetAspectsBean(

        // 主题
        val subject:String?,
        // 分析内容
        val analysis:String?

)
