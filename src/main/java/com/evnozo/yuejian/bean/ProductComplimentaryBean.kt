/*
 * Wraps the optional gifted coins that come with a product.
 */
package com.evnozo.yuejian.bean

import annotation.AnalyticsModel

@AnalyticsModel
data class ProductComplimentaryBean(
    val xingCoin: ProductGiftedCoinBean? = null,//赠送币
)
