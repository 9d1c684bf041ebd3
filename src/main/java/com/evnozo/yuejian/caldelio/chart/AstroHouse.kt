package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  宫：宫头所在星座、度、分；ruler = 本宫守护星 id，rulerHouse = 守护星所落宫位；
//  members = 落本宫的点 id

@AnalyticsModel
data class AstroHouse(
    val id: String,
    val sign: Int,
    val deg: Int,
    val min: Int,
    val ruler: String?,
    val rulerHouse: Int,
    val members: List<String>?,
)
