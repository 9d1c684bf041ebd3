/*
 * The default size is 8dp, converted to pixels again on every call.
 */
package com.evnozo.yuejian.consult.activity

import app.common.util.DensityUtils

// 8dp 转换为像素
object DefaultFontSize : () -> Float {
    override fun invoke(): Float = DensityUtils.dpToPx(8f).toFloat()
}
