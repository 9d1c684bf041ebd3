package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Only channelType and selriNorBalance default to null; resId and channelName must be given.
 */
@AnalyticsModel
data class PayChannelBean(
    val resId: Int?,//支付方式图标
    val channelName: String?,//渠道名称
    val channelType: String? = null,//渠道标识
    val selriNorBalance: Int? = null,//星币余额
)
