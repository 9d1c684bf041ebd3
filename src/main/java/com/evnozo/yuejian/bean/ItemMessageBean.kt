package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 消息条目
 * */
@AnalyticsModel
data class ItemMessageBean (

        val messageId:String?,

        // 互动类型
        val interactType: Int?,
        // 消息类型
        val messageType:String?,
        // 发送类型
        val sendType:String?,
        // 消息内容
        val messageContent:String?,
        // 头像
        val hurl:String?,
        // 封面
        val imageUrl:String?,
        // 创建时间
        val createTime:Long?

)
