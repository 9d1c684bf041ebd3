/*
 * An item callback that passes the whole page item to the activity's retryItem.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemActionRetry(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.retryItem(item)
}
