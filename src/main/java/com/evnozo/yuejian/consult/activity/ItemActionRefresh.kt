/*
 * An item callback that ignores the item it receives and calls the activity's refreshItems.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemActionRefresh(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.refreshItems()
}
