/*
 * Value holder for one planet entry; every field defaults to null, so callers may supply any
 * subset.
 */
package com.evnozo.yuejian.bean

data class ItemPlanetInfoBean(
    val planetId: String? = null,
    val planet: String? = null,
    val constellation: String? = null, // 星座
    val house: String? = null, // 落宫
    val configResult: String? = null,
    val chartPhaseList: ArrayList<ItemPhaseInfoBean>? = null, // 相位列表
)
