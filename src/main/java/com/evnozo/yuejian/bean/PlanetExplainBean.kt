/*
 * Holds a planet subject with its analysis and aspects, and can be used as a chat list item.
 */
package com.evnozo.yuejian.bean

import timeline.ChatItem
import annotation.AnalyticsModel

@AnalyticsModel
data class PlanetExplainBean(
    var index: Int,
    val subject: String? = null,
    val analysis: String? = null,
    val aspects: ArrayList<ItemPlanetAspectsBean>? = null
) : ChatItem {
    /**
     * The item type is the mutable index itself.
     */
    override val itemType: Int get() {
        return index
    }
}
