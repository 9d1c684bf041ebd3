/*
 * Holds nullable expiry seconds, kept as text, and a phone-authorization flag.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class FetchVerifyCodeBean(
    val expireSeconds: String?,
    val phoneAuthorizationExist: Boolean?
)
