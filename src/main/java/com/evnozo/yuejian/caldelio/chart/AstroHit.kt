package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  盘面命中结果：命中类别、对象 id、坐标与命中区。

@AnalyticsModel
data class AstroHit(
    val kind: String,
    val id: String,
    val x: Float?,
    val y: Float?,
    val area: AstroArea?,
) {
    //命中的是行星或轴点
    internal val isPoint: Boolean get() = kind == "planet" || kind == "axis"
}
