package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

//在线支付实体类
@AnalyticsModel
data class OnlinePaymentBeanNew(
    val payType: String? = null,
    val appTradeRequestData: String? = null, //三方参数
    val orderId: String? = null,//订单id
)
