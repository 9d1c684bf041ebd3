/*
 * A stateless predicate: every instance accepts the same items, and no field other than itemType
 * is read.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 谓词：itemType == 15
class ItemTypeFifteenMatcher : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean = item.itemType == 15
}
