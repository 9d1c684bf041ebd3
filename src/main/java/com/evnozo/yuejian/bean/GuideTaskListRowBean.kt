/*
 * Wraps either the progress header or one task as a ChatItem row, with type selecting which.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class GuideTaskListRowBean(
    val type: Int,
    val status: GuideStatusBean? = null,
    val itemTask: GuideItemBean? = null
) : ChatItem {
    /**
     * Passes type through unchecked, so values other than the two constants also reach the list.
     */
    override val itemType: Int get() {
        return type
    }

    companion object {
        const val TYPE_PROGRESS = 1
        const val TYPE_TASK = 2
    }
}
