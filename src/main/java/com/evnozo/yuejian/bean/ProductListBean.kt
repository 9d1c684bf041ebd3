/*
 * Groups an optional product list with an optional privilege, both defaulting to null.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ProductListBean(
    val products: ArrayList<ItemProductBean>? = null,
    val privilege : ProductPrivilegeBean? = null
)
