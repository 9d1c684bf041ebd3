/*
 * A single shared predicate that reads only itemType and ignores every other field of the item.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 谓词：itemType 为 14 或 15
object ItemTypeMatcher14Or15 : (ConsultPageItem) -> Boolean {
    override fun invoke(item: ConsultPageItem): Boolean =
        item.itemType == 14 || item.itemType == 15
}
