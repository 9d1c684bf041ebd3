/*
 * Pairs a nullable use count with a nullable ProductUseBean stock status.
 */
package com.evnozo.yuejian.bean

data class ConsultationV1MessageUser(
    val useNumber: Int? = null,
    val stockStatusDTO: ProductUseBean? = null
)
