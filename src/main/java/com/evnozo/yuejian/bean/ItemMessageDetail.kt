package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 消息信息
 * */
@AnalyticsModel
data class ItemMessageDetail(

        val title:String?,

        // 文字
        val content:ArrayList<String>?,
        // 图片
        val images:ArrayList<String>?

)
