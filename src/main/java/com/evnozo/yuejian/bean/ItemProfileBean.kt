package com.evnozo.yuejian.bean

/**
 * 命主数据
 */
data class ItemProfileBean(
    val profileId: String?,
    val profileType: String?,
    val nickname: String?,
    val gender: Int?,
    val relationship: String?,
    val avatarUrl: String?,
    val birthDate: String?,
    val birthTime: String?,
    val birthInDST: Boolean?,
    val calendarType: Int?,
    val residenceLocation: LocationBean?,
    val birthLocation: LocationBean?,
    val isDefaultAvatar: Boolean?,
    val birthDateTime: String?,
    val birthPlace: String?,
    val signs: SignsBean?,
    val isExactBirthTime: Boolean? = null,
    val selfProfileComplete: Boolean? = null,

    )
