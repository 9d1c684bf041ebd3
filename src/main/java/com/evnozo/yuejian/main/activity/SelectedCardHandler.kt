/*
 * Swaps the selected card into one slot, keeping that slot's position name, then refreshes the
 * result adapter with rebuilt spread text.
 */
package com.evnozo.yuejian.main.activity

import com.synonor.common.bean.ItemTarotCard

/**
 * 从选择器返回单张卡牌后，替换该位置卡牌并刷新结果区
 */
class SelectedCardHandler(
    private val cards: MutableList<ItemTarotCard>,
    private val index: Int,
    private val card: ItemTarotCard,
    private val activity: TarotPhotoRecognitionActivity
) : (ItemTarotCard) -> Unit {
    override fun invoke(selected: ItemTarotCard) {
        // 其余卡牌不动，直接替换该位置卡牌
        val replacedCard = selected.copy(positionName = card.positionName)
        // This writes into the caller's list, and an out-of-range index throws.
        cards[index] = replacedCard
        activity.resultAdapter.setCardsAndSpread(
            cards,
            activity.buildSpreadText(activity.spreadLayout, activity.spreadType)
        )
    }
}
