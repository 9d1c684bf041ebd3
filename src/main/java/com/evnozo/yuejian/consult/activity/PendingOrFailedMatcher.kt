/*
 * The type is checked first, so an item that is not type 17 is rejected without reading its
 * status. PENDING and FAILED are matched by equality.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import app.consult.ItemStatus

// 谓词：itemType == 17 且状态为 PENDING 或 FAILED
object PendingOrFailedMatcher : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 17 &&
            (item.zaltatecSupplementStatus == ItemStatus.PENDING ||
                item.zaltatecSupplementStatus == ItemStatus.FAILED)
}
