/*
 * Wraps a ConsultItemHelper as a function and returns whatever its markFailed gives back for the
 * item.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import app.consult.restore.ConsultItemHelper

// markFailed 方法引用：标记条目为失败状态
class MarkFailedRef(private val receiver: ConsultItemHelper) :
    (ConsultPageItem) -> ConsultPageItem {

    override fun invoke(item: ConsultPageItem): ConsultPageItem =
        receiver.markFailed(item)
}
