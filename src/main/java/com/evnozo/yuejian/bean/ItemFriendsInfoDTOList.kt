/*
 * Holds one friend entry with every field nullable, so any value may be absent; as a data class,
 * entries compare equal when all nine fields match.
 */
package com.evnozo.yuejian.bean

data class ItemFriendsInfoDTOList(
        val relationship: String?,
        val combineChartId: String?,
        val tagConstellation: String?,
        val tagNewConstellation: String?,
        val tagImageUrl: String?,
        val targetUserName: String?,// 直接显示 不返回为空要容错
        val tagSex: Int?,
        val tagAge: Int?,
        val hasCombineChart: Int?
)
