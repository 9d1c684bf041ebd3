/*
 * Holds the result of an order status check, with two tests that match it against the order id the
 * caller asked about.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class CheckOrderResultBean(
    val orderId: String? = null,            //订单ID
    val status: String? = null,             //订单状态
    val privilege: ProductPrivilegeBean? = null,    //权益对象
) {
    /**
     * 订单号匹配且状态为 PENDING/PAID/PROCESSING 时返回 true。
     */
    fun isPendingFor(requestedOrderId: String?): Boolean {
        // A null or blank requested id returns false before any comparison, so a result whose
        // orderId is also null never matches. For example, status PAID with a matching id gives
        // true.
        return requestedOrderId.isNullOrBlank().not()
            && orderId == requestedOrderId
            && status in listOf("PENDING", "PAID", "PROCESSING")
    }

    /**
     * 订单号匹配且状态为 PROCESSED 时返回 true。
     */
    fun isProcessedFor(requestedOrderId: String?): Boolean {
        // Uses the same id guard as the pending check, but only the exact string PROCESSED counts,
        // so a lowercase status gives false.
        return requestedOrderId.isNullOrBlank().not()
            && orderId == requestedOrderId
            && status == "PROCESSED"
    }
}
