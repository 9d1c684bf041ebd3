/*
 * Serializable region tree node carrying coordinates and a time-zone string, with children in sub.
 * Used as a picker item, it displays its mutable name.
 */
package com.synonor.pickview.bean

import picker.PickerViewItem
import annotation.AnalyticsModel
import java.io.Serializable

@AnalyticsModel
data class Region(
    val id: String? = null,
    var name: String? = null,
    val level: Int? = null,
    val parent: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
    val tz: String? = null,
    var sub: List<Region>? = null
):PickerViewItem, Serializable {

    override fun getPickerViewText(): String? {
        return name
    }
}
