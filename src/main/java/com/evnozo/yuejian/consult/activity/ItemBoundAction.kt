/*
 * An item callback that ignores the item and calls prefetchNext only while the activity reports
 * its binding as not ready.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

class ItemBoundAction(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(p1: ConsultPageItem) {
        if (!activity.isBindingReady()) {
            activity.prefetchNext()
        }
    }
}
