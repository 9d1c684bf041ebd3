/*
 * Identifies a profile by id and type; both default to null.
 */
package com.evnozo.yuejian.bean

data class ConsultationV1ProfileInput(
    val profileId: String? = null,
    val profileType: String? = null
)
