/*
 * Chat request parameters; the user id and time defaults are evaluated anew whenever an instance
 * is built without them.
 */
package com.evnozo.yuejian.bean

import app.common.util.DateFormatUtils
import com.synonor.common.utils.LoginUtils

data class InParameterChat(
    var sessionId: String? = null,
    var userId: String? = LoginUtils.accountId,
    var time: String? = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE"),
    var input: String? = null
)
