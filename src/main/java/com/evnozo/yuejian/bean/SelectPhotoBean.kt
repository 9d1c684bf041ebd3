/*
 * Describes one list entry that is either an add tile or an image URL.
 */
package com.evnozo.yuejian.bean

import timeline.ChatItem
import annotation.DataModel

@DataModel
data class SelectPhotoBean(
    val layoutType: Int? = null,//1:添加模块，2:图片
    val url: String? = null

) : ChatItem {
    /**
     * A null layoutType falls back to ITEM_TYPE_ADD, so a bean built with defaults reports type 1.
     */
    override val itemType: Int
        get() = layoutType ?: ITEM_TYPE_ADD

    companion object {
        const val ITEM_TYPE_ADD = 1
        const val ITEM_TYPE_IMAGE = 2
    }
}
