package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import app.consult.ItemStatus

// 谓词：itemType 为 12、13，或 17 且状态为 PENDING
class RetryableItemMatcher : (ConsultPageItem) -> Boolean {
    /**
     * && binds tighter than ||, so the PENDING check applies only to type 17. Types 12 and 13
     * match regardless of status.
     */
    override fun invoke(item: ConsultPageItem): Boolean =
        item.getItemType() == 12 ||
            item.getItemType() == 13 ||
            item.getItemType() == 17 && item.getZaltatecSupplementStatus() == ItemStatus.PENDING
}
