package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import com.synonor.common.bean.ItemTarotCard

/**
 * 塔罗识别结果
 *
 * @property picture 图片
 * @property tarotSpread 牌阵code
 * @property spreadName 牌阵名称
 * @property cards 识别出的牌
 */
@AnalyticsModel
data class TarotRecognizeDTO(
    val picture:String?=null,
    val tarotSpread:String?=null,
    val spreadName:String?=null,
    val cards:List<ItemTarotCard>?=null
    )
