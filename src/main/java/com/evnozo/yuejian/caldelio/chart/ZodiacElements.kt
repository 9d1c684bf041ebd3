/*
 * Turns a server element distribution and a sun sign index into the data for the element card:
 * four ranked items with whole-number percentages, weights relative to the leader, and near-tie
 * flags, plus a title and detail text. build is the only way in. It filters and de-duplicates the
 * scores, ranks all four elements, gives out the rounding remainder, then picks one of three text
 * templates. Index 0 to 3 is shared by elementNames, elementTraits, iconResIds and signIndex % 4,
 * so those tables must keep the same element order.
 */
package com.evnozo.yuejian.caldelio.chart

import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.ZodiacElementDistributionBean

/**
 * 星盘元素分布卡所需的数据。
 *
 *  - [title] / [detail] 是按太阳星座元素与占比最高的元素拼出的说明文案。
 *  - [items] 是按占比降序排好的元素列表，[Item.percent] 为向下取整后再按余数补足的整数百分比。
 *  - 每项 [Item.weight] = 当前元素占比 / 本盘占比最高元素的占比。
 *  - [Item.isTop] 标记与最高占比几乎相同的元素（含最高本身）。
 */
internal data class ZodiacElements(
    val title: String,
    val detail: String,
    val items: List<Item>,
) {
    /**
     * index is the element position from 0 to 3; name and description are read from
     * CaldelioLookup.elementTraits on each access, so an index outside that table throws.
     */
    data class Item(
        val index: Int,
        val percent: Int,
        val weight: Float,
        val isTop: Boolean,
    ) {
        val name: String get() = CaldelioLookup.elementTraits[index].first
        val description: String get() = CaldelioLookup.elementTraits[index].second
    }

    companion object {

        /**
         * 按元素 index 对应的 4 个资源 id。
         */
        val iconResIds = intArrayOf(
            R.color.astro_fire_title,
            R.color.astro_earth_title,
            R.color.astro_air_title,
            R.color.astro_water_title
        )

        /**
         * 由元素分布构造卡片数据；signIndex 越界或占比总和不为正时返回 null。
         *
         * 文案共 3 套，[subject] 为文案中对星盘主人的称呼：
         *  - 前两名占比几乎相同：同时点出这两个元素；
         *  - 占比最高的元素就是太阳元素：标题为"典型的 X 人"；
         *  - 其余情况：说明太阳所在元素与占比最高的元素不同。
         */
        fun build(
            distribution: List<ZodiacElementDistributionBean>,
            signIndex: Int,
            subject: String,
        ): ZodiacElements? {
            // This check comes first because signIndex also feeds sunIndex and getSignLabel below.
            if (signIndex !in CaldelioLookup.signNamesCn.indices) return null

            // Signs cycle through the four elements, so for example signIndex 4 and signIndex 0
            // give the same sunIndex, 0.
            val sunIndex = signIndex % 4

            // 1. 解析服务端返回的元素占比（key 是英文元素 code，转成元素索引）
            val rawByIndex = mutableMapOf<Int, Double>()
            for (item in distribution) {
                // Codes are trimmed and lower-cased, and "wind" is accepted as another name for
                // "air"; a code that matches no element gives -1 and is dropped.
                val key = item.elementCode?.trim()?.lowercase().orEmpty()
                val i = CaldelioLookup.elementNames.indexOf(if (key == "wind") "air" else key)
                // Null, NaN, infinite or negative scores skip the entry; putIfAbsent keeps the
                // first score when the same element appears twice, for example "Fire" then "
                // fire".
                val s = item.score?.toDouble()?.takeIf { it.isFinite() && it >= 0.0 } ?: continue
                if (i >= 0) rawByIndex.putIfAbsent(i, s)
            }
            val total = rawByIndex.values.sum()
            // A zero total would divide by zero in every percentage, so empty or all-zero input
            // returns null.
            if (total <= 0.0) return null

            // 2. 排序：占比降序；占比相等时太阳元素优先，再按 0-3 升序打破最终平局并保证确定性排序
            val ranked = (0..3).sortedWith(
                compareByDescending<Int> { rawByIndex[it] ?: 0.0 }
                    .thenByDescending { it == sunIndex }
                    .thenBy { it },
            )
            // getValue cannot throw here: a total above 0 means the top-ranked element has a
            // positive score and is therefore a map key.
            val topRaw = rawByIndex.getValue(ranked.first())

            // 3. 百分比：先向下取整，再把余数按小数部分从大到小逐个补 1。
            val realPercent = ranked.associateWith { i -> (rawByIndex[i] ?: 0.0) * 100.0 / total }
            val percents = realPercent.mapValues { kotlin.math.floor(it.value).toInt() }.toMutableMap()
            var remainder = 100 - percents.values.sum()
            ranked
                .sortedByDescending { realPercent.getValue(it) - percents.getValue(it) }
                .take(remainder.coerceIn(0, 4))
                .forEach { percents[it] = percents.getValue(it) + 1 }
                
            val items = ranked.map { i ->
                val raw = rawByIndex[i] ?: 0.0
                Item(
                    index = i,
                    percent = percents.getValue(i),
                    weight = (raw / topRaw).toFloat(),
                    // 与最高占比几乎相同即视为领跑。
                    isTop = topRaw - raw < 0.0005,
                )
            }
            // ranked always holds four elements, so items[1] exists.
            val top = items[0]
            val topTwo = items[1]
            val signLabel = CaldelioLookup.getSignLabel(signIndex)
            val sunName = CaldelioLookup.elementTraits[sunIndex].first

            // 4. 选文案：前两名几乎打平 > 最多的元素即太阳元素 > 其余
            return when {
                // Checking topTwo.isTop first means a near tie takes this template even when the
                // leader is the sun element.
                topTwo.isTop -> ZodiacElements(
                    title = "${top.name}和${topTwo.name}在${subject}身上差不多一样多",
                    detail = "所以${subject}既${top.description}，也${topTwo.description}。",
                    items = items,
                )
                top.index == sunIndex -> ZodiacElements(
                    title = "${subject}是${signLabel}，也是一个典型的${top.name}人",
                    detail = "不止太阳，${subject}的星盘里大部分行星也落在${top.name}星座。" +
                            "${top.name}人${top.description}。",
                    items = items,
                )
                else -> ZodiacElements(
                    title = "${subject}是${signLabel}，但骨子里更像${top.name}人",
                    detail = "太阳在${sunName}，可${subject}的星盘里落在${top.name}星座的行星最多。" +
                            "${top.name}人${top.description}。",
                    items = items,
                )
            }
        }

    }
}
