/*
 * A chat timeline entry that reports its constructor type as its item type; the text may be null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class MessageContentBean(val type: Int, val contentText: String? = null) : ChatItem {
    override val itemType: Int
        get() = type
}
