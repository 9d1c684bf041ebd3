package com.solrato.renrolor.moon

import android.app.Application
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.profile.Profile
import app.renrolor.MoonPhase
import app.renrolor.YearMonthDay
import com.evnozo.yuejian.R
import com.solrato.renrolor.moon.pair.MoonPairActivity
import com.solrato.renrolor.moon.soul.MoonSoulActivity
import app.renrolor.SoundEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs I1 and I2: the moon pages open from the calls HomeFragment and PlatformBridge make. */
@RunWith(RobolectricTestRunner::class)
class MoonPagesTest {
    @After
    fun quiet() = SoundEngine.stop()

    // Full moon of 24 Feb 2024, 12:30 UTC (20:30 in Beijing); the Moon then stands in Virgo.
    private val fullMoonBirth = Profile(
        "Lan", 1708777800000L, 39.9, 116.4, 2024, 2, 24, 20, 30, "北京", true, true, "self", "p1", null, 480, "",
    )

    private fun started(start: (FragmentActivity) -> Unit): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        start(host)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun moonPhasePageShowsTheDaysPhaseAndStepsToTheNextDay() {
        val intent = started { MoonPhaseActivity.start(it) }.putExtra(MoonPhaseActivity.EXTRA_DATE, "2024-2-24")
        val page = Robolectric.buildActivity(MoonPhaseActivity::class.java, intent).setup().get()
        val root = page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        assertEquals(MoonPhase.FULL, page.day.phase)
        // 24 Feb 2024 is the 15th of the first lunar month, the lantern festival.
        assertTrue((root.getChildAt(2) as TextView).text.startsWith("甲辰年正月十五  元宵  "))
        assertEquals(R.drawable.ic_moon_phase_24_full_moon, shadowOf((root.getChildAt(1) as ImageView).drawable).createdFromResId)
        ((root.getChildAt(0) as LinearLayout).getChildAt(2) as TextView).performClick()
        assertEquals(YearMonthDay(2024, 2, 25), page.day.date)
        assertEquals(MoonPhase.WANING_GIBBOUS, page.day.phase)
    }

    @Test
    fun soulMoonIsTheMoonAtBirthAndThePairPageWaitsForTa() {
        val soul = Robolectric.buildActivity(MoonSoulActivity::class.java, started { MoonSoulActivity.start(it, fullMoonBirth) }).setup().get()
        assertEquals(MoonPhase.FULL, soul.card.info.phase)
        assertEquals("处女座", soul.card.signName)
        val pair = Robolectric.buildActivity(MoonPairActivity::class.java, started { MoonPairActivity.start(it, fullMoonBirth) }).setup().get()
        assertEquals(MoonPhase.FULL, pair.me.info.phase)
        assertNull(pair.ta)
    }

    @Test
    fun soulMoonForADatePickedByHandSpansTheSignsOfThatDay() {
        val soul = Robolectric.buildActivity(MoonSoulActivity::class.java, started { MoonSoulActivity.start(it, null) }).setup().get()
        assertEquals(YearMonthDay.today(), soul.card.subject.day)
        soul.dateSheet.show(YearMonthDay(2024, 2, 24))
        fun find(v: android.view.View): TextView? = (v as? TextView)?.takeIf { it.text == "确认" }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(soul.dateSheet)!!.performClick()
        assertEquals(YearMonthDay(2024, 2, 24), soul.card.subject.day)
        assertEquals(MoonPhase.FULL, soul.card.info.phase)
        // Without a birth time the Moon's day runs from Leo into Virgo.
        assertEquals(4 to 5, soul.card.crossRange)
    }

    @Test
    fun moonPairOfTwoBirthdaysEnteredByHand() {
        val pair = Robolectric.buildActivity(MoonPairActivity::class.java, started { MoonPairActivity.start(it, fullMoonBirth) }).setup().get()
        pair.dateSheet.show(YearMonthDay(2024, 2, 24), YearMonthDay(2024, 3, 10))
        fun find(v: android.view.View): android.view.View? = v.takeIf { it.javaClass.simpleName == "ConfirmButton" }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(pair.dateSheet)!!.performClick()
        assertEquals(MoonPhase.FULL, pair.me.info.phase)
        // New moon of 10 Mar 2024, 09:00 UTC.
        assertEquals(MoonPhase.NEW, pair.ta!!.info.phase)
        assertNull(pair.ta!!.subject.profile)
    }
}
