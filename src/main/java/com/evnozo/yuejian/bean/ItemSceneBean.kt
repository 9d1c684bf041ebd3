/*
 * A scene entry shown in a chat timeline, with optional id, title, summary and background.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

/**
 * describe：场景item实体
 */

@AnalyticsModel
data class ItemSceneBean(
    var type: Int,
    val id: String? = null,
    val title: String? = null,
    val summary: String? = null,
    val background: String? = null,
) : ChatItem {
    /**
     * Reads the mutable type, so reassigning it changes the item type.
     */
    override val itemType: Int get() {
        return type
    }
}
