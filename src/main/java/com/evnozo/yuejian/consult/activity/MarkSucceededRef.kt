/*
 * Wraps a ConsultItemHelper as a function. The call goes to the helper's markSuccess, and its
 * result is returned as it is.
 */
package com.evnozo.yuejian.consult.activity

import app.consult.ConsultPageItem
import app.consult.restore.ConsultItemHelper

// markSucceeded 方法引用：标记条目为成功状态
class MarkSucceededRef(private val receiver: ConsultItemHelper) :
    (ConsultPageItem) -> ConsultPageItem {

    override fun invoke(item: ConsultPageItem): ConsultPageItem =
        receiver.markSuccess(item)
}
