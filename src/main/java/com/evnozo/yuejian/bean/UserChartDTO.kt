/*
 * Carries a user's profile and birth details; every field defaults to null, so callers can set
 * only the ones they have, by name.
 */
package com.evnozo.yuejian.bean

data class UserChartDTO(
    val userPicture: String? = null,
    val userName: String? = null,
    val birthDay: String? = null,
    val birthTime: String? = null,
    val newConstellation: String? = null,
    val constellation: String? = null,
    val sex : Int? = null,
    val age : Int? = null
)
