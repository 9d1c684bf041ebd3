/*
 * Lists required products alongside an amount, a sufficiency flag and a supplementary amount, with
 * both amounts kept as strings.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel
import java.util.ArrayList

@AnalyticsModel
data class RecommendProductListBean(
    val sufficientAmount: Boolean?,
    val productRequirement: ArrayList<ItemProductBeanNew>?,
    val amount: String?,
    val supplementaryAmount: String?,
)
