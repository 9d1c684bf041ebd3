/*
 * Multi-type list entry. itemType reads type on each access, so reassigning type reclassifies the
 * entry.
 */
package com.evnozo.yuejian.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CaldelioDetailBean(
    var type: Int,
    val caldelioOverview: CaldelioOverviewBean?,
): MultiItemEntity {
    override val itemType: Int get() = type
}
