package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 三个星座的序号
 *
 * @property moon 月亮星座
 * @property ascendant 上升星座
 * @property sun 太阳星座
 */
@AnalyticsModel
data class ThreeConstellation(
    val moon:Int?,
    val ascendant:Int?,
    val sun:Int?,
)
