package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel

//
//  星盘解读前导：正文与分行。

@AnalyticsModel
data class AstroHeadline(
    val text: String?,
    val lines: List<String>?,
)
