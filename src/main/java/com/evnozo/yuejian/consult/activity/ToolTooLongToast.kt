/*
 * Shows the same fixed toast whatever Int it receives.
 */
package com.evnozo.yuejian.consult.activity

import app.common.util.ToastUtils

// 消息过长提示
object ToolTooLongToast : (Int) -> Unit {
    override fun invoke(p1: Int) {
        ToastUtils.showToast("消息太长了，试着分段发送消息吧")
    }
}
