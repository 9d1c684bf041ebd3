package com.evnozo.yuejian.consult.activity

import app.common.util.ToastUtils

// 提问字数超出上限提示
object WordLimitToast : (@ParameterName(name = "maxLength") Int) -> Unit {
    override fun invoke(maxLength: Int) {
        // maxLength is shown as the limit. For example, 200 gives a message asking to stay within 200
        // characters.
        ToastUtils.showToast("为了让解读更清晰，请将提问控制在" + maxLength + "字以内哦")
    }
}
