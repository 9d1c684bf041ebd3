/*
 * Immutable region node shown in a picker by its name, carrying nullable codes, level and id plus
 * a nested list of child regions.
 */
package com.synonor.pickview.bean

import annotation.AnalyticsModel
import picker.PickerViewItem

@AnalyticsModel
data class SubRegion(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
) : PickerViewItem {

    /**
     * The picker shows the region name, which may be null.
     */
    override fun getPickerViewText(): String? {
        return name
    }
}
