package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 行星列表
 */
@AnalyticsModel
data class PlanetListBean(
    val basic: ArrayList<ItemPlanetBean>? = null,//基础星
    val advanced: ArrayList<ItemPlanetBean>? = null//进阶星
)
