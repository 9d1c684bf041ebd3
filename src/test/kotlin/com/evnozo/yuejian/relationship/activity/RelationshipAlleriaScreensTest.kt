package com.evnozo.yuejian.relationship.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.evnozo.yuejian.relationship.fragment.RelationshipAlleriaRecordFragment
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs G1 to G4 from the match screens, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class RelationshipAlleriaScreensTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139044")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun View.find(text: String): View? = ArrayList<View>()
        .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    private fun openResult(profileId: String): RelationshipAlleriaResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelationshipAlleriaResultActivity::class.java)
            .putExtras(RelationshipAlleriaResultActivity.buildArgs(profileId, "friend", "TA", null))
        return Robolectric.buildActivity(RelationshipAlleriaResultActivity::class.java, intent).setup().get()
    }

    /** MainActivity, the Insight tab's match entry, the friend picker, then the result screen it opens. */
    private fun matchFromTheStart(): RelationshipAlleriaResultActivity {
        for ((type, name) in listOf("user" to "月见", "friend" to "小林")) {
            NetworkServiceInitializer.newService.createArchive(type,
                FormBodyBuilder.newBuilder().add("nickname", name).add("gender", 2).add("birthDate", "1995-05-05").build(), null
            ).blockingFirst()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        val insight = main.insightFragment!!.requireView()
        (await { insight.find("关系合盘") }.parent as View).performClick()
        val entry = AppStart.follow(main)!!.get() as RelationshipAlleriaEntryActivity
        entry.requireViewById<View>(R.id.tv_select_ta).performClick()
        val request = shadowOf(entry).nextStartedActivityForResult
        val picker = AppStart.launch<Activity>(request.intent).get()
        var row = await { picker.window.decorView.find("小林") }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        picker.requireViewById<View>(R.id.bt_ok).performClick()
        shadowOf(entry).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        return AppStart.follow(entry)!!.get() as RelationshipAlleriaResultActivity
    }

    @Test
    fun g1_g2_fromTheInsightTabMatchAFriendAndReadTheResult() {
        val page = matchFromTheStart()
        val record = await { page.fragment.predestination }
        val rows = page.fragment.adapter.data.map { it as RelationshipAlleriaResultItem }
        assertEquals(listOf(1, 2, 3, 5), rows.map { it.type })
        assertEquals(5, record.scoreItems.size)
    }

    @Test
    fun g1_aPickWithoutTasProfileIsRefused() {
        val entry = Robolectric.buildActivity(RelationshipAlleriaEntryActivity::class.java).setup().get()
        entry.requireViewById<View>(R.id.tv_select_ta).performClick()
        val request = shadowOf(entry).nextStartedActivityForResult
        shadowOf(entry).clearNextStartedActivities()
        val picked = ArchiveSelectResult(listOf(SelectedProfile("", "friend", "小林", null, 2, null)))
        shadowOf(entry).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("extra_select_result", picked))
        assertEquals("请选择TA的档案", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(entry).nextStartedActivity)
    }

    @Test
    fun g4_theResultImageIsSharedToWechat() {
        val page = matchFromTheStart()
        await { page.fragment.predestination }
        page.requireViewById<View>(R.id.bt_share).performClick()
        // The share preview is the screen the button opens (a screen opened before it, if any, is passed over).
        val opened = await { generateSequence { shadowOf(page).nextStartedActivity }
            .firstOrNull { it.component?.className == ShareImagePreviewActivity::class.java.name } }
        val preview = AppStart.launch<ShareImagePreviewActivity>(opened).get()
        preview.requireViewById<View>(R.id.tv_wechat).performClick()
        AppStart.idle()
        // The card is drawn and written first; without WeChat on the device the share is refused.
        assertTrue(File(preview.filesDir, "relationship_alleria_share.jpg").length() > 0)
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun g3_pastMatchesAreListed() {
        openResult("p1").let { page -> await { page.fragment.predestination } }
        openResult("p2").let { page -> await { page.fragment.predestination } }
        val list = Robolectric.buildActivity(RelationshipAlleriaRecordActivity::class.java,
            Intent().putExtras(bundleOf())).setup().get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<RelationshipAlleriaRecordFragment>().single()
        val records = await { fragment.adapter.data.takeIf { it.size == 2 } }
        assertEquals(2, records.map { (it as RelationshipAlleriaRecordDTO).displayId }.distinct().size)
    }
}
