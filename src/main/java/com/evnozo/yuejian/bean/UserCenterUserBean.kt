package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 用户信息
 */
@AnalyticsModel
data class UserCenterUserBean(
    val nickName: String?,
    val avatarUrl: String?,
    val birthDay: String?,
    val birthTime: String?,
    val registrationLastingTime: String?,
    val signId: Int?,
    val sign: String?,
    val planetSign: String?,
    val gender: Int?,
    val identity: String?,
    val status: String?,
    val messageReadStatus: String?,
    val identificationId: String?
)
