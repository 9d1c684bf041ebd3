/*
 * Plain data holder pairing a house code with its subject.
 */
package com.evnozo.yuejian.bean

data class HouseBean(
    val code: String?,
    val subject: String?
)
