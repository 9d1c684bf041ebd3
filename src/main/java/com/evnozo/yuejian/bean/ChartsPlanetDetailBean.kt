/*
 * Groups a chart's id, SVG, SVG URL and planet analysis list, and every field is nullable.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

import java.util.ArrayList

@AnalyticsModel
data class ChartsPlanetDetailBean(
    val chartId: String?,
    val chartSvg: String?,
    val chartSvgUrl: String?,
    val planetAnalysisList: ArrayList<ItemPlanetBean>?,
)
