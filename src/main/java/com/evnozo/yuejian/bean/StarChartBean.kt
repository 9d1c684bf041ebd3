/*
 * Holds one star chart list entry: the user's chart, a friends list, or a single friend, tagged by
 * itemStarChartType.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

/**
 *@Description: Chart 结构
 */
@AnalyticsModel
data class StarChartBean(
    val userChartDTO: UserChartDTO? = null,
    val friendsInfoDTOList: ArrayList<ItemFriendsInfoDTOList>? = null,
    val itemFriendsInfoDTOList: ItemFriendsInfoDTOList? = null,
    val itemStarChartType: Int? = null
) : timeline.ChatItem {
    companion object {
        const val ITEM_MY_STAR_CHART = 1      //星盘
        const val ITEM_FRIENDS_STAR_CHART = 2 //我朋友的星盘
        const val ITEM_MY_NOT_UNLOCK_CALDELIO = 3 //未解析的我
        const val ITEM_NOT_ADD_CALDELIO = 4  //未添加的
    }

    /**
     * A null itemStarChartType gives ITEM_MY_STAR_CHART (1), so untyped items count as the user's
     * own chart.
     */
    override val itemType: Int get() {
        return itemStarChartType ?: ITEM_MY_STAR_CHART
    }
}
