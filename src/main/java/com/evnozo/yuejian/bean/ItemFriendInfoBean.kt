/*
 * Holds nullable id, relationship and avatar URL strings, and equality compares all three.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ItemFriendInfoBean(
    val id: String?,
    val relationship: String?,
    val avatarUrl: String?)
