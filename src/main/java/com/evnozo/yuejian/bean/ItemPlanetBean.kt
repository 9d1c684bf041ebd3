package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 行星数据
 * */
@AnalyticsModel
data class ItemPlanetBean(

        // 行星
        val planet:PlanetBean?,
        // 星座
        val constellation:ConstellationBean?,
        // 宫位
        val house:ItemHouseBean?,
        // 主题
        val subject:String?,
        // 相位
        val aspects:ArrayList<ItemPlanetAspectsBean>?

)
