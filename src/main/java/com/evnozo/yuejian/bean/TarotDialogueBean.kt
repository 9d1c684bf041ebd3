/*
 * Wraps chat data in a list item whose itemType is the mutable type field.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class TarotDialogueBean(var type: Int,var chatDataBean: ChatDataBean?): timeline.ChatItem{
    override val itemType: Int get() {
        return type
    }
}
