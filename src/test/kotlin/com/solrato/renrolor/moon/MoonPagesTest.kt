package com.solrato.renrolor.moon

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.profile.Profile
import app.renrolor.MoonPhase
import app.renrolor.YearMonthDay
import com.solrato.renrolor.moon.pair.MoonPairActivity
import com.solrato.renrolor.moon.soul.MoonSoulActivity
import app.renrolor.SoundEngine
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The moon pages open from the calls HomeFragment and PlatformBridge make. */
@RunWith(RobolectricTestRunner::class)
class MoonPagesTest {
    /** The soul page's 下一步 shimmers as long as it shows: frames come only as the clock moves on (idleFor), or an idle never ends. */
    @Before
    fun framesByTheClock() = ShadowChoreographer.setPaused(true)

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
        // The moon is drawn for the day's phase, not taken from an icon.
        assertTrue((root.getChildAt(1) as ImageView).drawable is android.graphics.drawable.BitmapDrawable)
        ((root.getChildAt(0) as LinearLayout).getChildAt(2) as TextView).performClick()
        assertEquals(YearMonthDay(2024, 2, 25), page.day.date)
        assertEquals(MoonPhase.WANING_GIBBOUS, page.day.phase)
    }

    @Test
    fun soulMoonIsTheMoonAtBirthAndThePairPageWaitsForTa() {
        val soul = Robolectric.buildActivity(MoonSoulActivity::class.java, started { MoonSoulActivity.start(it, fullMoonBirth) }).setup().get()
        assertEquals(MoonPhase.FULL, soul.card.info.phase)
        assertEquals("处女座", soul.card.signName)
        // The reading is the moon sign's soul from soul.json.
        assertEquals("处女月亮", soul.soul.name)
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
        // Reopened while it still slides away, the sheet stays open.
        soul.dateSheet.show(YearMonthDay(2024, 2, 24))
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertTrue(soul.dateSheet.isShowing())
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
        // Both moons lit, the page ends in the ending of Virgo and Pisces, and its posters go to the share panel.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val stage = pair.stage
        stage.draw(Canvas(Bitmap.createBitmap(stage.width, stage.height, Bitmap.Config.ARGB_8888)))
        fun tap(x: Float) {
            val t = SystemClock.uptimeMillis()
            stage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, stage.height * 0.4f, 0))
            stage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, stage.height * 0.4f, 0))
        }
        tap(stage.width * 0.27f)
        assertNull(pair.ending)
        tap(stage.width * 0.73f)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals("57", pair.ending!!.id)
        assertEquals(View.VISIBLE, pair.endPage.visibility)
        assertEquals("你们的理想结局是", pair.endPage.content!!.lead.text)
        pair.endPage.shareButton.performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertTrue(pair.sharePanel.isPanelVisible)
    }
}
