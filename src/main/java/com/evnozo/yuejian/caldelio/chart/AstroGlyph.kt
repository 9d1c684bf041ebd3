package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  盘面字形：path 数据、其所在盒与线宽。

@AnalyticsModel
data class AstroGlyph(
    val box: Float,           // path 所在盒边长
    val d: String?,           // path 数据
    val sw: Float,            // 线宽
)
