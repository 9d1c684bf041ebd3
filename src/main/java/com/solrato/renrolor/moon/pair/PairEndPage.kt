package com.solrato.renrolor.moon.pair

// 两个名字加上间距能否在一行内放下
class NameFitCheck(
    private val pair: PairEndPage.EndContent, private val gap: Float,
    private val page: PairEndPage.NamesView, private val size: Float
) : (String, String) -> Boolean {
    /**
     * True when both measured names plus the gap fit within the view width minus 24dp.
     */
    override fun invoke(a: String, b: String): Boolean =
        (page.measureName(size, a, pair.labels.first) + gap + page.measureName(
            size,
            b,
            pair.labels.second
        )).toFloat() <= page.width - 24 * page.density

}
