/*
 * Receives an updated card list and passes it to the result adapter, together with spread text
 * rebuilt from the activity's current layout and type.
 */
package com.evnozo.yuejian.main.activity

import com.synonor.common.bean.ItemTarotCard

/**
 * 更新当前结果卡牌
 */
class UpdatedCardsHandler(
    private val activity: TarotPhotoRecognitionActivity
) : (List<ItemTarotCard>) -> Unit {
    override fun invoke(updatedCards: List<ItemTarotCard>) {
        // 将更新后的卡牌列表重新设置到适配器中，同时传入牌阵文本
        activity.resultAdapter.setCardsAndSpread(updatedCards, activity.buildSpreadText(activity.spreadLayout, activity.spreadType))
    }
}
