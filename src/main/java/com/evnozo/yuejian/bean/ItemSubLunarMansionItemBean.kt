/*
 * Pairs a list of role entries with their relationship data.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemSubLunarMansionItemBean(
    val mansion: ArrayList<ItemRoleBean>?,
    val relationship: RelationshipBean?
)
