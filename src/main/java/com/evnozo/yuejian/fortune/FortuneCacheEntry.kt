package com.evnozo.yuejian.fortune

import com.evnozo.yuejian.bean.DailyFortuneBean

/** 一条运势缓存：类型键、周期键、运势本身，以及选中的领域。 */
data class FortuneCacheEntry(
    val fortuneType: String,
    val periodKey: String,
    val fortune: DailyFortuneBean,
    val selectedDomain: String? = null,
    val domainGenerated: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
)
