package com.evnozo.yuejian.insight.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.selrinor.recharge.EditCurrentResidenceDialog
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.relationship.activity.pickFriend
import com.synonor.base.event.EventDispatcher
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import com.synonor.webview.activity.WebViewActivity
import event.DiaryUpdateEvent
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * From the Insight tab's report card to its sales page, where the start button checks the report and opens it
 * for the people its product reads (the user, the user and a chosen friend, or the friend whose shelf it is).
 */
@RunWith(RobolectricTestRunner::class)
class ReportSellJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139066")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun View.find(text: String): View? = ArrayList<View>()
        .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.firstOrNull()

    private fun profile(type: String, name: String, vararg fields: Pair<String, Any>) = NetworkServiceInitializer.newService.createArchive(type,
        FormBodyBuilder.newBuilder().add("nickname", name).add("gender", 2).apply { fields.forEach { add(it.first, it.second) } }.build(), null
    ).blockingFirst().data!!.profileId!!

    private fun ownProfile(vararg fields: Pair<String, Any>) = profile("user", "月见", *fields)

    /** Waits for [read] while the clock moves on, so the check's delayed routing runs. */
    private fun <T> later(read: () -> T?): T = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); read() }

    /** Opens the card titled [title] from the Insight tab (from [friend]'s shelf when given). */
    private fun openCard(title: String, friend: String? = null): ReportSellActivity {
        val main = startMain()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
        val page = main.insightFragment!!.requireView()
        if (friend != null) {
            var person = await { page.find(friend) }
            while (!person.isClickable) person = person.parent as View
            person.performClick()
            // The friend's shelf has no report of the user alone.
            await { page.takeIf { it.find("全面了解自己") == null } }
        }
        var card = await { page.find(title) }
        while (!card.isClickable) card = card.parent as View
        // A remote card opens once the shelf and the archive have settled: a person taps again.
        return AppStart.launch<ReportSellActivity>(await { card.performClick(); shadowOf(main).nextStartedActivity }).get()
    }

    /** Taps start on the sales page once its people are chosen. */
    private fun start(sell: ReportSellActivity): ReportSellActivity {
        await { sell.targetUrl.takeIf { it.isNotEmpty() } }
        // The start button drops taps within a second of the last guarded tap anywhere in the process
        // (MultipleClickUtil's one shared timestamp, which outlives a test): wait as a person would.
        Thread.sleep(1000)
        AppStart.tap(sell.requireViewById(R.id.bt_report))
        return sell
    }

    /** The report page that start opened: the stand-in's report address for these people. */
    private fun reportPage(sell: ReportSellActivity, query: String) {
        // (Screens started before it, such as the picker, are passed over.)
        val page = later { shadowOf(sell).nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name } }
        assertTrue(page.extras.toString(), page.extras.toString().contains(gateway.baseUrl + "pages/report/report?" + query))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aProfileWithoutResidenceSendsTheUserToCompleteIt() {
        val self = ownProfile("birthDate" to "1995-05-05")
        val sell = start(openCard("全面了解自己"))
        val sheet = later { sell.supportFragmentManager.findFragmentByTag("EditCurrentResidenceDialog") as? EditCurrentResidenceDialog }
        // The place row opens the region picker (once its data has loaded in the background); its confirm fills the row.
        val ok = sell.getString(android.R.string.ok)
        val picker = await {
            AppStart.tap(sheet.requireView().findViewById(R.id.clCurrentPlaceParent)!!)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView.find(ok) != null }
        }
        AppStart.screenshot(sell, "residence_picker", picker)
        AppStart.tap(picker.window!!.decorView.find(ok)!!)
        val place = await { sheet.requireView().findViewById<TextView>(R.id.tvPlaceNameText2)!!.text.toString().takeIf { it.isNotEmpty() } }
        AppStart.screenshot(sell, "residence")
        AppStart.tap(sheet.requireView().findViewById(R.id.tvSaveBt)!!)
        await { sheet.takeIf { !it.isAdded } }
        val saved = NetworkServiceInitializer.newService.getProfile(self, "user").blockingFirst().data!!.residenceLocation!!
        assertEquals(place, listOf(saved.province, saved.city, saved.county).joinToString(" - "))
        // With the residence saved, start opens the report rather than the sheet again.
        reportPage(start(sell), "reportProductId=report_self_exploration&selfId=$self")
        assertNull(sell.supportFragmentManager.findFragmentByTag("EditCurrentResidenceDialog"))
    }

    @Test
    fun aCompleteProfileStartsTheReport() {
        val self = ownProfile("birthDate" to "1995-05-05", "birthProvince" to "浙江", "residenceProvince" to "浙江")
        reportPage(start(openCard("全面了解自己")), "reportProductId=report_self_exploration&selfId=$self")
    }

    @Test
    fun thePairReportStartsForTheUserAndTheFriendChosen() {
        val self = ownProfile("birthDate" to "1995-05-05", "birthProvince" to "浙江", "residenceProvince" to "浙江")
        val friend = profile("friend", "小林", "birthDate" to "1996-07-01", "birthProvince" to "江苏", "residenceProvince" to "江苏")
        val sell = openCard("了解你们的关系")
        // No friend yet: the selection row opens the picker, with the user's own profile taken as given.
        await { sell.requireViewById<View>(R.id.bottom_view).takeIf { it.hasOnClickListeners() } }.performClick()
        pickFriend(sell, "小林")
        reportPage(start(sell), "reportProductId=report_relationship_exploration&selfId=$self&firstFriendId=$friend")
    }

    @Test
    fun aFriendsShelfStartsTheFriendsReportForTheFriend() {
        ownProfile("birthDate" to "1995-05-05", "birthProvince" to "浙江", "residenceProvince" to "浙江")
        val friend = profile("friend", "小林", "birthDate" to "1996-07-01", "birthProvince" to "江苏", "residenceProvince" to "江苏")
        reportPage(start(openCard("探索TA的世界", friend = "小林")), "reportProductId=report_other_exploration&firstFriendId=$friend")
    }

    @Test
    fun theOwnProfileChosenInsteadOfTheShelfsFriendStaysChosenWhenThePageReloads() {
        val self = ownProfile("birthDate" to "1995-05-05", "birthProvince" to "浙江", "residenceProvince" to "浙江")
        profile("friend", "小林", "birthDate" to "1996-07-01", "birthProvince" to "江苏", "residenceProvince" to "江苏")
        // A report of one profile, opened from the friend's shelf, is read for the user instead.
        val sell = openCard("2026年度趋势报告", friend = "小林")
        await { sell.requireViewById<View>(R.id.bottom_view).takeIf { it.hasOnClickListeners() } }.performClick()
        val request = shadowOf(sell).nextStartedActivityForResult
        val picker = AppStart.launch<Activity>(request.intent).get()
        await { picker.findViewById<View>(R.id.cl_self_archive)?.takeIf { it.isShown } }.performClick()
        picker.requireViewById<View>(R.id.bt_ok).performClick()
        shadowOf(sell).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Saving the own birth data reloads the page; the reload ends with a check of the report for its people.
        val load = "GET /api/gateway/report_products/report_annual_fortune_2026"
        val loads = gateway.requests().count { it == load }
        EventDispatcher.getInstance().postEvent(DiaryUpdateEvent().apply { type = 3 })
        await { gateway.requests().takeIf { r -> r.count { it == load } > loads && r.lastIndexOf("PUT /api/gateway/reports") > r.lastIndexOf(load) } }
        reportPage(start(sell), "reportProductId=report_annual_fortune_2026&selfId=$self")
    }
}
