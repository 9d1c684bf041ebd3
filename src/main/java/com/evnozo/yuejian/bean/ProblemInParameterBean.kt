/*
 * Carries one question's inputs (session and conversation IDs, query text, tarot spread and cards,
 * optional user DTOs), all nullable with null defaults except time.
 */
package com.evnozo.yuejian.bean

import androidx.annotation.Keep
import app.common.util.DateFormatUtils
import com.synonor.common.bean.ItemTarotCard

/**
 * Keep stops shrinking from stripping or renaming these fields; the time default is computed at
 * each construction, formatted as date, clock time and weekday name.
 */
@Keep
data class ProblemInParameterBean(
    var sessionId: String? = null,
    var toolType: String? = null,
    var query: String? = null, //用户输入的问题信息;
    var status: Int? = null,
    var time: String? = DateFormatUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss EEEE"), //默认为当前时间
    var picture:String?=null,
    var mindUserCmd: MindUserDTO? = null,
    var friendUserCmd: FriendUserDTO? = null,
    var combineChartId:String?=null,
    var conversationId:String?=null,//	会话ID
    var spread:String?=null,//占卜使用的牌阵信息
    var imageDTOList:List<ItemTarotCard>?=null,
    var astrologyVersion:Int?=null
)
