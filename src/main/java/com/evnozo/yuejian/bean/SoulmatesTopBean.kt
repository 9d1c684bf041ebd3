package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * 理想伴侣
 *
 * @property mateVisualization 伴侣可视化描述
 * @property mateClue 伴侣线索（三个星座）
 */
@AnalyticsModel
data class SoulmatesTopBean(
    val mateVisualization:String?,
    val mateClue:ThreeConstellation?
    )
