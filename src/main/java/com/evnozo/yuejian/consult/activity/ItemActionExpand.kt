/*
 * An item callback that passes the whole page item to the activity's expandItem.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemActionExpand(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.expandItem(item)
}
