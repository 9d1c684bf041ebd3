/*
 * Pairs a mini-program target with its media message; Gson accepts three key spellings for each,
 * and either part may be null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName

@AnalyticsModel
data class WechatMiniAppInvitationBean(
    @SerializedName(value = "WXMiniProgram", alternate = ["wxMiniProgram", "wxminiProgram"])
    val wxMiniProgram: WechatMiniProgramBean? = null,
    @SerializedName(value = "WXMediaMessage", alternate = ["wxMediaMessage", "wxmediaMessage"])
    val wxMediaMessage: WechatMediaMessageBean? = null
)
