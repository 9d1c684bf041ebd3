/*
 * An item callback that passes the given page item to the activity's addItem.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemActionAdd(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.addItem(item)
}
