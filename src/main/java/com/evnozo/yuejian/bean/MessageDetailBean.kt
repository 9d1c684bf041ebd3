/*
 * Wraps a nullable list of message detail items; null and empty stay distinct.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class MessageDetailBean(
    val detailDTOList:ArrayList<ItemMessageDetail>?
)
