/*
 * Models one widget-list row whose type is reported as its timeline itemType, so header rows and
 * widget rows can be told apart.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class WidgetEntryBean(
    val type: Int,
    val title: String,
    val desc: String,
    val previewItems: List<WidgetPreviewItem>
) : ChatItem {
    override val itemType: Int
        get() = type

    companion object {
        const val ITEM_TYPE_HEADER: Int = 0
        const val ITEM_TYPE_WIDGET: Int = 1
    }
}
