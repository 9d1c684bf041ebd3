package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 用户信息
 */
@AnalyticsModel
data class UserBean(
    val userId:String?,
    val luckyDomainNumber:Int?,
    val vip:Boolean?,
    val relationship:String?,
    val socialIdentity:String?
)
