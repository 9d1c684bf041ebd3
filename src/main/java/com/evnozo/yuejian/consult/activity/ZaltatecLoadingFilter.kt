package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 谓词：itemType == 14 且 messageId 以 "zaltatec-loading-" 开头
object ZaltatecLoadingFilter : (ConsultPageItem) -> Boolean {
    /**
     * Same predicate as ZaltatecLoadingMatcher: type 14 and a case-sensitive prefix.
     */
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 14 &&
            item.messageId.startsWith("zaltatec-loading-")
}
