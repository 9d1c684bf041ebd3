package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class TarotDialogueBean(var type: Int,var chatDataBean: ChatDataBean?): h3.a_2{
    /**
     * type is mutable; reassigning it changes the reported item type.
     */
    override val itemType: Int get() {
        return type
    }
}
