/*
 * Carries a feedback submission; userId and time get their defaults at construction from
 * LoginUtils.accountId and the current clock.
 */
package com.evnozo.yuejian.bean

import app.common.util.DateFormatUtils
import com.synonor.common.utils.LoginUtils
import annotation.AnalyticsModel

@AnalyticsModel
data class FeedbackBean(
    var userId: String? = LoginUtils.accountId,
    var time: String? = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE"),
    var userSuggestion: String?,
    var relationWay: String?
)
