/*
 * An item callback that passes the whole page item to the activity's dismissItem.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemActionDismiss(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.dismissItem(item)
}
