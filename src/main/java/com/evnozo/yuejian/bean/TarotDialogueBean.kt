package com.evnozo.yuejian.bean

@e.a_2
data class TarotDialogueBean(var type: Int,var chatDataBean: ChatDataBean?): timeline.ChatItem{
    /**
     * type is mutable; reassigning it changes the reported item type.
     */
    override val itemType: Int get() {
        return type
    }
}
