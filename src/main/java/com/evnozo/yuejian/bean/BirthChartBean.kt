/*
 * Holds a birth chart's SVG or SVG URL, planet list and argument link as one row of a multi-type
 * list.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 星盘实体类
 */
@AnalyticsModel
data class BirthChartBean(
    var type: Int,                                     // 命盘类型
    val chartSvg: String? = null,                 // svg字符串
    val chartSvgUrl: String? = null,                 // svg下载地址
    val planetList: PlanetListBean?,               // 星盘列表数据
    val argumentLink: ItemExternalBean?,             // 论点外链
) : MultiItemEntity {
    /**
     * Row type follows the mutable type field.
     */
    override val itemType: Int
        get() = type
}
