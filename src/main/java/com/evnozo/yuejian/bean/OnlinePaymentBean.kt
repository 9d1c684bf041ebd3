/*
 * Carries a payment's type, result data and trade number; each defaults to null.
 */
package com.evnozo.yuejian.bean

data class OnlinePaymentBean(
    val payType: String? = null,
    val resultData: String? = null,
    val outTradeNo: String? = null,
) {


}
