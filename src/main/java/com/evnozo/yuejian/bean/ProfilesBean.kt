/*
 * Pairs a nullable totalCount with a nullable ArrayList of ItemFriendInfoBean items.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class ProfilesBean(
    val totalCount: Int?,
    val list: ArrayList<ItemFriendInfoBean>?,
)
