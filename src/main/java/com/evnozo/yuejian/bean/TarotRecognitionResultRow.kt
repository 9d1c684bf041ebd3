package com.evnozo.yuejian.bean

import timeline.ChatItem
import annotation.AnalyticsModel
import com.synonor.common.bean.ItemTarotCard

/**
 * 卡牌识别结果条目
 *
 * @property type 1：卡牌；2：牌阵介绍
 * @property card 类型1的牌信息（使用通用 [ItemTarotCard]）
 * @property spreadText 类型2的文本
 */
@AnalyticsModel
data class TarotRecognitionResultRow(
    val type: Int,
    val card: ItemTarotCard? = null,
    val spreadText: String? = null,
) : ChatItem {
    /**
     * The list view type equals the row type, so adding a type means adding a layout.
     */
    override val itemType: Int get() = type

    companion object {
        const val TYPE_CARD = 1
        const val TYPE_SPREAD_FOOTER = 2
    }
}
