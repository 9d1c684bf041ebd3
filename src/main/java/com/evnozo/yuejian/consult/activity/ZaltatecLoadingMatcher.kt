/*
 * A shared predicate. The type check runs first, so other item types are rejected before messageId
 * is read, and the prefix match is case-sensitive.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 谓词：itemType == 14 且 messageId 以 "zaltatec-loading-" 开头
object ZaltatecLoadingMatcher : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 14 &&
            item.messageId.startsWith("zaltatec-loading-")
}
