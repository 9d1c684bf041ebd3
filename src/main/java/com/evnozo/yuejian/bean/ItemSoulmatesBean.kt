/*
 * Holds one soulmate entry with its clue, personality traits and purchase options.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Only matePersonality is non-nullable, so every caller must pass a list; each other field may be
 * null.
 */
@AnalyticsModel
data class ItemSoulmatesBean(
    val mateId: String?,
    val mateType: Int?,
    val mateClue: ThreeConstellation?,
    // 性格
    val matePersonality: ArrayList<ItemMatePersonalityBean>,
    val mateStatus: Int?,
    // 可视化
    val mateVisualization: String?,
    val purchaseOptions: PurchaseOptionBean?,
)
