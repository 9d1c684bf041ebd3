/*
 * An item callback that passes the whole page item to the activity's selectItem.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemSelectAction(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(p1: ConsultPageItem) = activity.selectItem(p1)
}
