/*
 * Groups four nullable element entries: fire, water, air and earth.
 */
package com.evnozo.yuejian.bean

data class AnalysisItemsBean(
    val fire: ItemElement?,
    val water: ItemElement?,
    val air: ItemElement?,
    val earth: ItemElement?,
)
