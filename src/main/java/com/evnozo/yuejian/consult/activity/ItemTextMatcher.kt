/*
 * The messageId is compared to the constructor text by exact, case-sensitive equality, and only
 * after the type check passes.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 谓词: itemType == 14 && messageId == text
class ItemTextMatcher(private val text: String) : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 14 && item.messageId == text
}
