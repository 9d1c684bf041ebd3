/*
 * Models one chat payload read through Gson: reply text such as answer, chunk and recommend sits
 * beside tarot spread, healing record and timing fields. Every property is nullable with a
 * default, so any subset can be missing. Only isShowRetry, answer and extraInfo are var and can be
 * changed after the object is built; all other fields are fixed.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.google.gson.annotations.SerializedName
import com.synonor.common.bean.ItemTarotCard

/**
 * The answer property is read from the JSON key answer or from its alternate prologueContent, and
 * extraInfo from extraInfo or chartDetailsDTO, so one class accepts both payload shapes.
 */
@AnalyticsModel
data class ChatDataBean(
    var isShowRetry: Boolean? = false,  //是否显示重试按钮
    val retryText: String? = null,  //需要重试的文本
    val sessionId: String? = null,
    val conversationId: String? = null,
    val chunk: String? = null,
    @SerializedName("answer", alternate = ["prologueContent"])
    var answer: String? = null,
    val recommend: String? = null, //推荐文本,有可能为空
    val inputPrefix: String? = null, //输入框前缀,有可能为空
    val sessionStatus: Int? = null,
    val status: Int? = null,
    val needMore: Boolean? = null,
    @SerializedName("extraInfo", alternate = ["chartDetailsDTO"])
    var extraInfo: ExtraInfo? = null,
    val imageDTOList: List<ItemTarotCard>? = null,      //牌阵卡牌
    val spreadName: String? = null,           // 牌阵名称
    val cardPosition: String? = null,       // 卡牌的位置描述
    val healId: String? = null,               // 疗愈记录id
    val emotion: String? = null,            // 情绪
    val content: String? = null,
    val userId: String? = null,               // 用户id
    val roles: String? = null,
    val rise: String? = null,
    val posit: String? = null,
    val angelBless: String? = null,             // 天使祝福语
    val healTitle: String? = null,             // 疗愈记录的标题
    val createTime: String? = null,            // 创建时间
    val timeStamp: Long? = null,               // 时间戳
    val createDay: String? = null,
    val createSecond: String? = null,
    val timeId: String? = null,
    val svg: String? = null,                   // svg图片
    val tarotQuestionList: ArrayList<String>? = null, // 推荐的追问
    val tarotAnswer: Boolean? = null,          // 塔罗解读的回答
)
