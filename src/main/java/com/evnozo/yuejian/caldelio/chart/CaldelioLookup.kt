/*
 * Turns chart keys into Chinese display text: sign indices into sign names, aspect types into
 * labels, and body IDs into names or one-character symbols. Body lookups and the angle check use
 * only the part of an ID before the first ':', so IDs with suffixes share one entry. A lookup that
 * misses returns the input, an empty string or null, depending on the method.
 */
package com.evnozo.yuejian.caldelio.chart

object CaldelioLookup {

    // 12星座：中文名与英文名，下标一致。
    internal val signNamesCn = listOf("白羊", "金牛", "双子", "巨蟹",
        "狮子", "处女", "天秤", "天蝎",
        "射手", "摩羯", "水瓶", "双鱼")

    internal val signNames = listOf("aries", "taurus", "gemini", "cancer",
        "leo", "virgo", "libra", "scorpio",
        "sagittarius", "capricorn", "aquarius", "pisces")

    // Aspect type → Chinese label
    private val aspectNames = mapOf(
        "conjunction" to "合", "opposition" to "对冲",
        "trine" to "三合", "square" to "四分",
        "sextile" to "六合", "semisextile" to "十二分相",
        "decile" to "十分相", "semisquare" to "八分相",
        "quintile" to "五分相", "sesquiquadrate" to "补八分相",
        "biquintile" to "双五分相", "quincunx" to "梅花相位"
    )

    /**
     * Unknown aspect types pass through unchanged; for example, "trine" gives 三合.
     */
    fun translateAspect(type: String) = aspectNames[type] ?: type

    // 四元素：中文名 + 简短象征，下标与 elementNames 一致。
    internal val elementTraits = listOf(
        "火象" to "热情主动",
        "土象" to "脚踏实地",
        "风象" to "思维活跃",
        "水象" to "敏感细腻"
    )

    /**
     * Index order must match elementTraits: index 0 pairs fire with 火象, and index 3 pairs water
     * with 水象.
     */
    internal val elementNames = listOf("fire", "earth", "air", "water")

    fun getElementNames() = elementNames

    fun getElementTraits() = elementTraits

    fun getSignNames() = signNames
    fun getSignNamesCn() = signNamesCn

    /**
     * For example, "sun:1" gives 太阳. An unknown ID returns the whole original string, including
     * its suffix.
     */
    fun getBodyName(id: String) = bodyNames[id.substringBefore(':')] ?: id

    /**
     * Unlike getBodyName, this returns null instead of the ID when no symbol exists.
     */
    fun getBodySymbol(id: String) = bodySymbols[id.substringBefore(':')]

    fun getSignLabel(index: Int): String {
        // An index outside 0..11 gives an empty string; index 4 gives 狮子座.
        val name = signNamesCn.getOrNull(index) ?: return ""
        return "${name}座"
    }

    val bodyNames = mapOf(
        "sun" to "太阳", "moon" to "月亮",
        "asc" to "上升", "mc" to "天顶",
        "dsc" to "下降", "ic" to "天底",
        "mercury" to "水星", "venus" to "金星",
        "mars" to "火星", "jupiter" to "木星",
        "saturn" to "土星", "uranus" to "天王星",
        "neptune" to "海王星", "pluto" to "冥王星",
        "chiron" to "凯龙", "juno" to "婚神",
        "northNode" to "北交", "southNode" to "南交",
        "fortune" to "福点", "vertex" to "宿命点",
        "lilith" to "莉莉丝"
    )

    val bodySymbols = mapOf(
        "sun" to "日", "moon" to "月",
        "mercury" to "水", "venus" to "金",
        "mars" to "火", "jupiter" to "木",
        "saturn" to "土", "uranus" to "天",
        "neptune" to "海", "pluto" to "冥",
        "asc" to "升", "mc" to "顶",
        "dsc" to "降", "ic" to "底",
        "northNode" to "北", "southNode" to "南",
        "chiron" to "凯", "juno" to "婚",
        "fortune" to "福", "vertex" to "东",
        "lilith" to "莉"
    )

    // Angle keys, matched against the part of an ID before ':'
    val angleKeys = setOf("asc", "mc", "dsc", "ic")

    // Check if an ID is an angle point
    fun isAngle(id: String): Boolean {
        // Without a ':', substringBefore returns the whole ID, so both "asc" and "asc:2" count as
        // angles.
        return id.substringBefore(':') in angleKeys
    }
}
