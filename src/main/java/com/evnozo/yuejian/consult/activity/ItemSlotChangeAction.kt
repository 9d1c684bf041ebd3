/*
 * A slot-change callback that passes the item's tarotCards and the slot index to updateSlot, not
 * the item itself.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemSlotChangeAction(private val activity: ConsultActivity) :
    Function2<ConsultPageItem, @ParameterName(name = "slotIndex") Int, Unit> {
    override fun invoke(p8: ConsultPageItem, p2: Int): Unit = activity.updateSlot(p8.tarotCards, p2)
}
