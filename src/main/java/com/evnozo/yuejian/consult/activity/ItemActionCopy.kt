/*
 * An item callback that passes only the item's messageId, not the item itself, to copyItemText.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem

// 按条目的 messageId 处理
class ItemActionCopy(private val activity: ConsultActivity) : (ConsultPageItem) -> Unit {
    override fun invoke(item: ConsultPageItem) = activity.copyItemText(item.messageId)
}
