/*
 * Carries one chat timeline item with optional top, bottom and purchase sections.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import timeline.ChatItem

@AnalyticsModel
data class PortraitDataBean(
    var type: Int,
    var soulmatesTopBean : SoulmatesTopBean? = null,
    var soulmatesBottomBean : ItemMatePersonalityBean? = null,
    var purchaseOptions : PurchaseOptionBean? = null,
    val mateStatus : Int?,
    val mateId : String?,
) : ChatItem {
    /**
     * Read on every access, so reassigning type changes the reported item type.
     */
    override val itemType: Int
        get() = type
}
