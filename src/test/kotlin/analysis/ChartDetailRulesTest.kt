/*
 * Plain JUnit checks, with no Android runner, of the natal overview's helpers on hand-made inputs:
 * grid sorting and padding, house and moon texts, and the pick of the module to screenshot.
 */
package analysis

import analytics.NatalOverviewPicker
import analytics.VisibleModuleCandidate
import com.evnozo.yuejian.bean.ProfileBean
import com.evnozo.yuejian.bean.ZodiacGridItemBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the natal overview page rests on: the sign grid's order, house and moon texts, the screenshot module pick. */
class ChartDetailRulesTest {

    private fun sign(id: String?, order: Int?, planet: String? = "sun", name: String? = null) =
        ZodiacGridItemBean(id, order, planet, name, "aries", "白羊", name, null, null, null, null)

    @Test
    fun signGridDropsTheFortuneNodeSortsByOrderAndPutsTheSpacerAfterFour() {
        val sorted = ZodiacGridUtils.sortItems(
            listOf(sign("b", null), sign("f", 0, planet = "fortune_node"), sign("c", 2), sign("a", 2), sign("d", 1, name = "福点"))
        )
        // f is dropped by its fortune_node planet and d by its 福点 name. b, with no order, comes
        // last, and the tie at order 2 comes out a before c.
        assertEquals(listOf("a", "c", "b"), sorted.map { it.id })
        val six = ZodiacGridUtils.toDisplayItems((1..6).map { sign("$it", it) })
        // Six items gain one spacer, at index 4 after the fourth item, giving seven; a single item
        // gets its spacer at the end.
        assertEquals(ZodiacGridItem.SpacerItem, six[4])
        assertEquals(7, six.size)
        assertEquals(ZodiacGridItem.SpacerItem, ZodiacGridUtils.toDisplayItems(listOf(sign("x", 1))).last())
    }

    @Test
    fun houseAndMoonTexts() {
        assertEquals(listOf("第3宫", "12个生活领域"), SignStyleHelper.getHouseDescription("在 3 宫")?.highlights)
        assertNull(SignStyleHelper.getHouseDescription("13宫"))
        assertEquals(2.5f, SignStyleHelper.getProgressScale(2, 3, true))
        assertEquals(1f, SignStyleHelper.getProgressScale(2, 3, false))
        val friend = ProfileBean("p9", "friend", "阿月", null, 2, null, null, null)
        // The moon title says TA when the profile is not the current one (p9 against p1) and 你
        // when it is. A sun planet with no profile gives null.
        assertEquals("TA的月亮灵魂人格是？", SignStyleHelper.getMoonTitle("moon", friend, "p1"))
        assertEquals("你的月亮灵魂人格是？", SignStyleHelper.getMoonTitle("moon", friend, "p9"))
        assertNull(SignStyleHelper.getMoonTitle("sun", null, null))
    }

    @Test
    fun screenshotModuleIsTheLargestKnownOneWithTiesByPageOrder() {
        val pick = NatalOverviewPicker.pickTopKey(
            listOf(
                VisibleModuleCandidate("natal_overview_summary", 300),
                VisibleModuleCandidate("natal_overview_persona", 120),
                VisibleModuleCandidate("natal_overview_persona", 300),
                VisibleModuleCandidate("other_module", 900),
            )
        )
        // Persona and summary tie at 300 and persona wins by page order; other_module's 900 is
        // ignored as unknown.
        assertEquals("natal_overview_persona", pick)
        assertEquals("unknown", NatalOverviewPicker.pickTopKey(listOf(VisibleModuleCandidate("natal_overview_summary", 0))))
    }
}
