/*
 * Region record with code, level and nested subregions, usable as a picker item that shows its
 * name; a null name gives null text.
 */
package com.synonor.pickview.bean

import picker.PickerViewItem
import annotation.AnalyticsModel

@AnalyticsModel
data class CityListBean(
    val parentCode: String?,
    val code: String?,
    val name: String?,
    val level: Int?,
    val id: Int?,
    val subRegions: List<SubRegion>?
): PickerViewItem{
    override fun getPickerViewText(): String? {
        return name
    }
}
