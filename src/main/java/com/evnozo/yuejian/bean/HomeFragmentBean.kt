/*
 * Mutable home list row carrying a type code and optional payloads, all defaulting to null; it
 * implements ChatItem for timeline-style lists.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import app.randomtip.TipStringPair
import timeline.ChatItem

@AnalyticsModel
data class HomeFragmentBean(
    var type: Int,
    var bannerData: List<BannerBean>? = null,
    var sceneList: ArrayList<ItemSceneBean>? = null,
    var guideEntry: HomeGuideEntryBean? = null,
    var activeConsultEntry: HomeActiveConsultEntryBean? = null,
    var diaryPrompt: TipStringPair? = null,
    var reportProducts: List<ReportProductSummaryBean>? = null
) : ChatItem {
    /**
     * itemType reads type on every access, so reassigning type changes the reported item type.
     */
    override val itemType: Int get() = type
}
