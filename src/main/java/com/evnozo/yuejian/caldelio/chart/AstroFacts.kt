package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  命盘事实：宫制、回退来源、点、宫与相位。

@AnalyticsModel
data class AstroFacts(
    val houseSystem: String?,
    val fallbackFrom: String?,
    val points: List<AstroPoint>?,
    val houses: List<AstroHouse>?,
    val aspects: List<AstroAspect>?,
) {
    //选中的点，加上两端都在选中集合内的相位 id
    internal fun idsAmong(points: Set<String>, aspects: List<AstroAspect>): Set<String> =
        points + aspects.filter { it.a in points && it.b in points }.map { it.id }
}
