/*
 * Holds a profile's identity and birth data, with solar and lunar birth date-times kept as
 * strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

/**
 * Every field is nullable, but only isExactBirthTime may be left out, and it then defaults to
 * null.
 */
@AnalyticsModel
data class ProfileBean(
    val profileId: String?,
    val profileType: String?,
    val nickname: String?,
    val avatarUrl: String?,
    val gender: Int?,
    val birthDateTimeInSolarCalendar: String?,
    val birthDateTimeInLunarCalendar: String?,
    val birthPlace: String?,
    val isExactBirthTime: Boolean? = null,
)
