/*
 * Holds an optional icon, a selected icon and a reassignable name, all nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemDomainBean(
    val iconRes: Int? = null, //图标
    val selectIconRes: Int? = null,//选中图标
    var str: String? = null //名称
)
