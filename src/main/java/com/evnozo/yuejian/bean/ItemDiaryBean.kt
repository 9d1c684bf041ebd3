/*
 * Holds one diary entry record, with mostly display fields for an entry, its tarot or card data
 * and its participants. Implementing MultiItemEntity lets a multi-type list adapter choose a
 * layout per row from itemType. That value comes straight from timeLogType and is compared against
 * the companion constants. The two @Transient properties are JVM-transient fields, so field-based
 * serializers skip them.
 */
package com.evnozo.yuejian.bean

import com.synonor.common.bean.ItemTarotCard
import com.evnozo.yuejian.consult.continuity.ActiveConsultHistoryState
import annotation.AnalyticsModel
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList

/**
 * Every property is nullable with a null default, so a record missing any field still constructs.
 * Only answer, emotion and sessionId are var and can change after creation.
 */
@AnalyticsModel
data class ItemDiaryBean(
    var answer: String? = null,
    val createTime: String? = null,
    val subtitle: String? = null,
    var emotion: String? = null,
    val imageUrl: String? = null,
    var sessionId: String? = null,
    val signName: String? = null,
    val timeId: String? = null,
    val timeLogDay: String? = null,
    val timeLogSecond: String? = null,
    val timeLogType: Int? = null,
    val timeStamp: Long? = null,
    val updateTime: Long? = null,
    val userId: Int? = null,
    val userInput: String? = null,
    val combineChartId: String? = null,
    val content: String? = null,
    val tarotImageList: ArrayList<ItemTarotCard>? = null,
    val zaltatecCardCodes: ArrayList<String>? = null,
    val targetName: String? = null,
    val targetProfileType: String? = null,
    val targetImageUrl: String? = null,
    val mainName: String? = null,
    val mainProfileType: String? = null,
    val mainImageUrl: String? = null,
    val timeImageList: ArrayList<String>? = null,
    @Transient val continuityState: ActiveConsultHistoryState? = null,
    @Transient val continuityExitType: String? = null,
    val remainingMillis: Long? = null,
    val useTimeMinutes: Long? = null
) : MultiItemEntity {

    /**
     * These are the values itemType can take; a null timeLogType yields 1, the tree-hole type.
     */
    companion object {
        const val ITEM_TYPE_TREE_HOLE = 1
        const val ITEM_TYPE_TAROT = 2
        const val ITEM_TYPE_DAY_VISA = 3
        const val ITEM_TYPE_HEAL = 4
        const val ITEM_TYPE_BLESS = 5
        const val ITEM_TYPE_CALDELIO = 6
        const val ITEM_TYPE_TAROT_PICTURE = 7
        const val ITEM_TYPE_FRIEND_CALDELIO = 8
        const val ITEM_TYPE_MERGE_CALDELIO = 9
        const val ITEM_TYPE_ZALTATEC = 10
        /**
         * At 1001, the divider type lies well outside the 1 to 10 entry types, so it cannot clash
         * with them.
         */
        const val ITEM_TYPE_CONTINUITY_DIVIDER = 1001
    }

    // Falls back to the tree-hole type when no log type is set
    override val itemType: Int
        get() = timeLogType ?: 1
}
