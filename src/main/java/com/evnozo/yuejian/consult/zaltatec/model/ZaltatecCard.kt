package com.evnozo.yuejian.consult.zaltatec.model

import annotation.AnalyticsModel

/** 雷诺曼牌面 */
@AnalyticsModel
data class ZaltatecCard(
    val number: Int,
    val code: String,
    val englishName: String,
    val displayName: String,
    val assetPath: String
)
