package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemIndexChangeAction(private val activity: ConsultActivity) :
    Function2<ConsultPageItem, @ParameterName(name = "index") Int, Unit> {
    /**
     * Only the item's Zaltatec card codes and the index reach updateIndex.
     */
    override fun invoke(p8: ConsultPageItem, p2: Int): Unit = activity.updateIndex(p8.zaltatecCardCodes, p2)
}
