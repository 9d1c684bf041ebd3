package com.evnozo.yuejian.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.evnozo.yuejian.R
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.diary.edit.EditRecordDialog
import app.common.util.PreferenceUtils
import app.widget.guide.WidgetAddGuideDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.SplashActivity
import com.evnozo.yuejian.mine.openMine
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.widget.activity.WidgetListActivity
import org.junit.Assert.assertTrue

/**
 * A quote widget on the launcher shows "not logged in" until the user is, then an on-demand
 * refresh (the worker WorkManager runs) fetches the day's fortune from the gateway and shows its title.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138014")
    }

    @After
    fun tearDown() {
        gateway.stop()
        // WorkManager's instance is process-wide: drop it so a later test can initialize its own.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun anOnDemandRefreshShowsTheGatewaysFortuneOnTheWidget() {
        val app = RuntimeEnvironment.getApplication()
        // The platform starts WorkManager through the manifest's androidx.startup provider, which Robolectric does not run.
        runCatching { androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        FortuneCache.clearAll(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(QuoteWidgetProvider::class.java, R.layout.widget_quote)
        val fortune = widgets.createWidget(DailyFortuneWidgetProvider::class.java, R.layout.daily_fortune_4x4)
        val text = { widgets.getViewFor(id).findViewById<TextView>(R.id.tv_quote_text)!!.text.toString() }

        assertEquals(app.getString(R.string.widget_state_loading), text())
        WidgetUpdateWorker.enqueueManualWork(app)
        val title = await { text().takeIf { it.startsWith("日运 ") || it.startsWith("周运 ") } }
        assertEquals(FortuneCache.getFortuneTitle(app), title)
        // The 4x4 widget's picture: the day's title, scores and advice drawn from the same refresh.
        val picture = widgets.getViewFor(fortune).findViewById<android.widget.ImageView>(R.id.widget_background_view)!!.drawable
        assertTrue((picture as android.graphics.drawable.BitmapDrawable).bitmap.height > 0)
        assertEquals(listOf("GET /api/gateway/daily"), gateway.requests().filter { it.contains("daily") }.distinct())
    }
    @Test
    fun aPlacedWidgetQueuesTheAutomaticRefreshWhoseRunFillsItFromTheGateway() {
        val app = RuntimeEnvironment.getApplication()
        runCatching { androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build()) }
        FortuneCache.clearAll(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The launcher's update of a newly placed widget queues the same automatic refresh YApplication queues at start.
        val id = widgets.createWidget(ScoreWidgetProvider::class.java, R.layout.widget_score)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("widget_update_work_auto").get().single()
        assertTrue(work.state != WorkInfo.State.CANCELLED && work.state != WorkInfo.State.FAILED)

        val text = { widgets.getViewFor(id).findViewById<TextView>(R.id.tv_summary)!!.text.toString() }
        val title = await { text().takeIf { it.startsWith("日运 ") || it.startsWith("周运 ") } }
        assertEquals(FortuneCache.getFortuneTitle(app), title)
    }

    /** What the launcher does with a tap on a widget's region: it sends the PendingIntent set for it; the app starts at Splash. */
    private fun tapRegion(requestCode: Int): Activity {
        val app = RuntimeEnvironment.getApplication()
        PendingIntent.getActivity(app, requestCode, Intent(app, SplashActivity::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        val splash = AppStart.launch<Activity>(await { shadowOf(app).nextStartedActivity }).get()
        AppStart.idle(1500)
        return AppStart.follow(splash)!!.get()
    }

    @Test
    fun theDiaryAndFortuneWidgetsOpenTheAppAtTheirRoutes() {
        val app = RuntimeEnvironment.getApplication()
        PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
        PreferenceUtils.putBoolean("is_first_start", false)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val diary = widgets.createWidget(DiaryWidgetProvider::class.java, R.layout.diary_widget)
        val fortune = widgets.createWidget(DailyFortuneWidgetProvider::class.java, R.layout.daily_fortune_4x4)

        // The diary widget opens the main screen on Mine with the diary composer.
        val main = tapRegion(diary) as MainActivity
        AppStart.idle()
        assertTrue(main.supportFragmentManager.fragments.any { it is EditRecordDialog })
        // The fortune widget's date opens a consult chat.
        val main2 = tapRegion(fortune * 10 + 2) as MainActivity
        assertEquals(ConsultActivity::class.java.name, await { shadowOf(main2).nextStartedActivity }.component!!.className)
    }

    @Test
    fun theGalleryFromMineMarksTheKindInUseAndItsAddButtonShowsTheGuide() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(DiaryWidgetProvider::class.java, R.layout.diary_widget)
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.widget_view)!!.performClick()
        val gallery = AppStart.follow(main)!!.get() as WidgetListActivity
        val list = await { findList(gallery.window.decorView)?.takeIf { it.adapter?.itemCount == 3 } }
        val entry = { at: Int -> list.scrollToPosition(at); AppStart.idle(); list.findViewHolderForAdapterPosition(at)!!.itemView }
        val inUse = (1..2).map { entry(it).findViewById<View>(R.id.tv_in_use)!!.visibility }
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), inUse)
        AppStart.screenshot(gallery, "widget_gallery")

        AppStart.tap(entry(2).findViewById(R.id.btn_add)!!)
        val guide = gallery.supportFragmentManager.findFragmentByTag("WidgetAddGuideDialog") as WidgetAddGuideDialog
        assertEquals("diary", guide.requireArguments().getString("widget_type"))
        // The guide's two controls carry their words: the manual route to the launcher and the FAQ.
        val words = listOf(R.id.bt_add, R.id.tvQA).map { guide.requireView().findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("添加到桌面", "小组件常见问题"), words)
        AppStart.screenshot(gallery, "widget_add_guide")

        // The FAQ opens the page the app ships in its assets.
        AppStart.bindCommandService()
        AppStart.tap(guide.requireView().findViewById(R.id.tvQA)!!)
        val page = AppStart.follow(gallery)!!.get()
        val web = await { findWeb(page.window.decorView) }
        val url = await { shadowOf(web).lastLoadedUrl }
        assertEquals("file:///android_asset/widget_faq.html", url)
        val html = page.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
        assertTrue(html.contains("<title>小组件常见问题</title>") && html.contains("如何添加小组件？"))
    }

    private fun findWeb(view: View): android.webkit.WebView? = view as? android.webkit.WebView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWeb(g.getChildAt(it)) } }

    private fun findList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }
}
