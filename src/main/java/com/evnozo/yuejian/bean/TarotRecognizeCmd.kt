package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 塔罗识别指令
 *
 * @property picture 图片
 */
@AnalyticsModel
data class TarotRecognizeCmd(
    val picture:String?=null,
    )
