/*
 * Builds CaldelioOverviewBean answers from hand-written JSON through Gson and feeds them to
 * ZodiacContent.buildZodiacContent. It also builds element shares for ZodiacElements.build. Both
 * tests check which inputs give a result and which give null. overview() makes a complete answer
 * from codes and domains, and each argument removes or spoils one piece, so a single call shows
 * which gap voids the page.
 */
package com.evnozo.yuejian.caldelio.chart

import com.evnozo.yuejian.bean.CaldelioOverviewBean
import com.evnozo.yuejian.bean.ZodiacElementDistributionBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the zodiac page rests on: which answers make a page, and how the element card reads the shares. */
class ZodiacRulesTest {
    /**
     * The grid's planet codes; "ascendant" is spelled out here while the expected cell id is
     * "asc".
     */
    private val codes = listOf("sun", "moon", "ascendant", "venus", "mars", "mercury", "juno")
    /**
     * The nine expected cell ids, in order. northNode and mc come from their own cells rather than
     * from the grid.
     */
    private val domains = listOf("sun", "moon", "asc", "venus", "mars", "mercury", "northNode", "juno", "mc")

    /**
     * The defaults give a page that builds. The default lines pad the first entry with spaces and
     * make the second blank, so the trimmed headline reads 太阳双鱼座.
     */
    private fun overview(labels: List<String> = domains, moonSign: String = "virgo", lines: String = "[\" 太阳双鱼座 \", \" \"]"): CaldelioOverviewBean {
        // Codes are written upper-cased and wrapped in spaces, so a build that succeeds proves
        // they are matched after trimming and lower-casing.
        fun cell(code: String, sign: String) = "{\"planetCode\":\" ${code.uppercase()} \",\"signCode\":\"$sign\"}"
        // Every grid cell is in pisces except the moon, which takes moonSign.
        val items = codes.joinToString(",") { cell(it, if (it == "moon") moonSign else "pisces") }
        // Each label is keyed by its cell id. Leaving an id out of labels leaves that cell without
        // a label.
        val gridLabels = labels.joinToString(",") { "\"$it\":\"$it 的星座\"" }
        return Gson().fromJson("{\"zodiacPersonalityV2\":{\"headline\":{\"text\":\"整段\",\"lines\":$lines},\"grid\":{\"items\":[$items]}," +
            "\"gridLabels\":{$gridLabels},\"northNodeCell\":${cell("northNode", "leo")},\"mcCell\":${cell("mc", "aries")}}}", CaldelioOverviewBean::class.java)
    }

    @Test
    fun aPageNeedsEveryCellWithALabelAndAKnownSign() {
        // With the defaults, seven grid cells plus the northNode and mc cells make the nine ids,
        // in domains order.
        val page = ZodiacContent.buildZodiacContent(overview())!!
        assertEquals("太阳双鱼座", page.headline)
        // Codes are matched trimmed and lower-cased, and "ascendant" fills the asc cell.
        assertEquals(domains, page.cells.map { it.id })
        // With no headline lines, the headline falls back to the headline text 整段.
        assertEquals("整段", ZodiacContent.buildZodiacContent(overview(lines = "[]"))!!.headline)
        // Dropping only the mc label is enough for null; likewise a moon sign the rules do not
        // know.
        assertNull(ZodiacContent.buildZodiacContent(overview(labels = domains - "mc")))
        assertNull(ZodiacContent.buildZodiacContent(overview(moonSign = "ophiuchus")))
    }

    /**
     * Scores pair with fire, earth, wind, water in that order, so at least four values must be
     * passed.
     */
    private fun shares(vararg scores: Float) =
        listOf("fire", "earth", "wind", "water").mapIndexed { i, code -> ZodiacElementDistributionBean(code, null, scores[i], null, null, null) }

    @Test
    fun theElementCardNamesTheLeadingElementAgainstTheSun() {
        // Sun in Aries (fire) and fire leads; the shares 3:3:3:0 round to 34, 33, 33, 0 ("wind" is air).
        val typical = ZodiacElements.build(shares(3f, 3f, 3f, 0f), 0, "你")!!
        // Fire and earth tie for the lead here, so the title names both. The percents still sum to
        // 100.
        assertEquals("火象和土象在你身上差不多一样多", typical.title)
        assertEquals(listOf(34, 33, 33, 0), typical.items.map { it.percent })
        assertEquals("你是白羊座，也是一个典型的火象人", ZodiacElements.build(shares(5f, 3f, 1f, 1f), 0, "你")!!.title)
        // Sun in Taurus (earth) while fire leads.
        assertEquals("TA是金牛座，但骨子里更像火象人", ZodiacElements.build(shares(5f, 3f, 1f, 1f), 1, "TA")!!.title)
        // All-zero shares give null. So does sun sign index 12, even with the same shares that
        // built a card for index 0.
        assertNull(ZodiacElements.build(shares(0f, 0f, 0f, 0f), 0, "你"))
        assertNull(ZodiacElements.build(shares(5f, 3f, 1f, 1f), 12, "你"))
    }
}
