package com.solrato.renrolor.moon

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.astro.PlatformBridge
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import app.profile.Profile
import app.renrolor.MoonPhase
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.solrato.renrolor.moon.pair.MoonPairActivity
import gateway.await
import gateway.startGatewayLoggedIn
import com.solrato.renrolor.moon.soul.MoonSoulActivity
import com.solrato.renrolor.moon.soul.PrimaryButton
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The soul-moon card, opened as HomeFragment and PlatformBridge open it, is saved to the gallery or shared
 * through the share panel;
 * the moon pair page shows the moons of two profiles picked from the people list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoonCardShareTest {
    /** The soul page's 下一步 shimmers as long as it shows: frames come only as the clock moves on (idleFor), or an idle never ends. */
    @Before
    fun framesByTheClock() = ShadowChoreographer.setPaused(true)

    /** [ms] of the page's life, a frame each 16 ms: with frames paused, one long step of the clock would bring just one. */
    private fun frames(ms: Long) = repeat((ms / 16).toInt()) { AppStart.idle(16) }

    private val birth = Profile("Lan", 1708777800000L, 39.9, 116.4, 2024, 2, 24, 20, 30, "北京", true, true, "self", "p1", null, 480, "")

    private fun openCardAndTapShare(): MoonSoulActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MoonSoulActivity.start(host, birth)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val soul = Robolectric.buildActivity(MoonSoulActivity::class.java, intent).setup().get()
        tapShareOnCard(soul)
        return soul
    }

    /** From the stage: "下一步", then a tap on each of the reveal's steps (intro, soul, portrait, lesson) to the card, whose share button is tapped. */
    private fun tapShareOnCard(soul: MoonSoulActivity) {
        AppStart.idle(100)
        AppStart.screenshot(soul, "soul-next")
        assertEquals("下一步", soul.next.label)
        AppStart.tap(soul.next)
        // The pressed button asked for a frame, and its click waits behind it: a frame comes as the clock moves on.
        AppStart.idle(100)
        assertEquals(1, soul.step)
        repeat(4) {
            frames(800)
            val t = SystemClock.uptimeMillis()
            soul.reveal.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, soul.reveal.width / 2f, soul.reveal.height / 2f, 0))
            soul.reveal.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, soul.reveal.width / 2f, soul.reveal.height / 2f, 0))
        }
        frames(1300)
        assertEquals(View.VISIBLE, soul.page.visibility)
        fun find(v: View): View? = v.takeIf { it is PrimaryButton }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(soul.page)!!.performClick()
    }

    /** Taps button [i] of the share panel's row (朋友圈, 微信, 保存图片) once it has slid in; -1 taps the back arrow. */
    private fun tapShareButton(soul: MoonSoulActivity, i: Int) {
        frames(400)
        val panel = soul.sharePanel
        assertTrue(panel.isPanelVisible)
        panel.draw(Canvas(Bitmap.createBitmap(panel.width, panel.height, Bitmap.Config.ARGB_8888)))
        val d = panel.resources.displayMetrics.density
        val gap = minOf(panel.width.toFloat(), 520 * d) / 3
        val x = if (i < 0) 30 * d else (panel.width - gap * 3) / 2 + (i + 0.5f) * gap
        val y = if (i < 0) panel.height * 0.086f else panel.height - 184 * d + 66 * d + 22 * d
        val t = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun theCardSavedGoesToTheGalleryUnderThePersonsName() {
        // The gallery's first new entry takes the picture's bytes.
        val gallery = ByteArrayOutputStream()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        tapShareButton(openCardAndTapShare(), 2)
        frames(100)
        val saved = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.ImageColumns.DISPLAY_NAME).endsWith("_Lan.jpg"))
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.size() > 0)
    }

    @Test
    fun sharingToWeChatWithoutWeChatSaysSo() {
        tapShareButton(openCardAndTapShare(), 1)
        frames(100)
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBackArrowClosesThePanelWithoutSharing() {
        val soul = openCardAndTapShare()
        val saves = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.size
        tapShareButton(soul, -1)
        frames(400)
        assertEquals(View.GONE, soul.sharePanel.visibility)
        assertEquals(saves, shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.size)
    }

    @Test
    fun theSoulCardShowsTheBirthMoonAndReadingOfThePersonPicked() {
        val gateway = startGatewayLoggedIn("13900139033")
        try {
            val app = RuntimeEnvironment.getApplication()
            create(ProfileType.User.value, "月见", "2024-02-24", "20:30")
            create(ProfileType.Friend.value, "阿青", "2024-03-10", "17:00")
            // Opened as the moon page and Insight open it, with no one picked: the stage asks for a person first.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            PlatformBridge.instance.openSoulPage(host)
            val soul = Robolectric.buildActivity(MoonSoulActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup().get()
            AppStart.idle(100)
            AppStart.tap(soul.next)
            AppStart.idle(100)
            pickTheLastPerson(soul)
            await { AppStart.idle(50); soul.card.subject.name?.takeIf { it == "阿青" } }
            // TA's birth: the new moon of 10 Mar 2024, in Pisces, and Pisces' soul.
            assertEquals(MoonPhase.NEW, soul.card.info.phase)
            assertEquals("双鱼月亮", soul.soul.name)
            tapShareOnCard(soul)
            frames(400)
            assertTrue(soul.sharePanel.isPanelVisible)
        } finally {
            gateway.stop()
        }
    }

    /** The person picker [screen] asked for: its last row (the friend), then OK, and the choice handed back. */
    private fun pickTheLastPerson(screen: Activity) {
        val pick = await { AppStart.idle(50); shadowOf(screen).nextStartedActivityForResult }
        val list = Robolectric.buildActivity(ArchiveListActivity::class.java, pick.intent).setup().get()
        val rows = list.findViewById<RecyclerView>(com.synonor.base.R.id.recycler_view)!!
        // Frames, and the answers queued behind them, come as the clock moves on.
        await { AppStart.idle(50); rows.adapter?.itemCount?.let { rows.findViewHolderForAdapterPosition(it - 1) } }.itemView.performClick()
        list.findViewById<View>(R.id.bt_ok)!!.performClick()
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
    }

    private fun create(type: String, name: String, date: String, time: String) = NetworkServiceInitializer.newService.createArchive(type,
        FormBodyBuilder.newBuilder().add("nickname", name).add("birthDate", date).add("birthTime", time).add("birthTimezone", "8")
            .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst().data!!

    @Test
    fun thePairPageShowsTheMoonsOfTheTwoProfilesPicked() {
        val gateway = startGatewayLoggedIn("13900139032")
        try {
            val app = RuntimeEnvironment.getApplication()
            // Full moon of 24 Feb 2024 and new moon of 10 Mar 2024 (17:00 in Beijing).
            create(ProfileType.User.value, "月见", "2024-02-24", "20:30")
            create(ProfileType.Friend.value, "阿青", "2024-03-10", "17:00")
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            PlatformBridge.instance.openPairPage(host)
            val pair = Robolectric.buildActivity(MoonPairActivity::class.java, await { shadowOf(app).nextStartedActivity }).setup().get()
            pair.bar.performClick()
            pickTheLastPerson(pair)
            await { pair.ta }
            assertEquals(MoonPhase.FULL, pair.me.info.phase)
            assertEquals(MoonPhase.NEW, pair.ta!!.info.phase)
        } finally {
            gateway.stop()
        }
    }
}
