/*
 * Holds a path, action id, user id and an optional login-needed flag, all defaulting to null.
 */
package com.synonor.jiguang

import annotation.AnalyticsModel

@AnalyticsModel
data class NExtras(
    var path: String? = null,
    var actionId: String? = null,
    var userId: String? = null,
    var isNeedLogin: Boolean? = null,
)
