package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 关系配对组成
 * */
@AnalyticsModel
data class ItemPartnerBean(

        // 标题
        val type:String?,
        // 阐述内容
        val list:java.util.ArrayList<String>?
)
