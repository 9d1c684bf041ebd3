/*
 * Because && binds tighter than ||, types 12 and 13 match whatever their status, and type 17
 * matches only when its status is PENDING.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import app.consult.ItemStatus

// 谓词：itemType 为 12、13，或 17 且状态为 PENDING
class RetryableItemMatcher : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 12 ||
            item.itemType == 13 ||
            item.itemType == 17 && item.zaltatecSupplementStatus == ItemStatus.PENDING
}
