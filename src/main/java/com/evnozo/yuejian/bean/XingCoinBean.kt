/*
 * Wraps one nullable amount, held as a string rather than a number.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class XingCoinBean(
        val amount: String?
) {
}
