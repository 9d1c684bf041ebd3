/*
 * Opens the consult page from the main screen's centre tab and checks the chart answer that a
 * question produces. It covers the answer's svg, its full-screen CaldelioDialog, and the svg
 * handed to the chart page by FetchSVGDataCommand. It also checks that the chart depends on the
 * asker's birth data and comes back when a consultation is reopened. The last test follows the VIP
 * badge to VipActivity and checks that a paid upgrade reloads the consultation. Each test logs in
 * and binds the command service first. Reloads are detected by counting the requests the gateway
 * recorded.
 */
package com.evnozo.yuejian.consult.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import app.dialog.CaldelioDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.command.FetchSVGDataCommand
import com.evnozo.yuejian.main.activity.HistoryDialogueRecordActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.fragment.HistoryDialogueRecordFragment
import com.evnozo.yuejian.vip.VipActivity
import com.synonor.common.utils.LoginUtils
import com.synonor.common.webview.impl.IWebviewCallback
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The chart a chart question shows (drawn by the chart page) and the consult page's VIP upgrade, from the centre tab. */
@RunWith(RobolectricTestRunner::class)
class ConsultChartJobsTest {
    private lateinit var gateway: StandInGateway
    /**
     * Each onResult call appends its callback name and response in arrival order; the tests check
     * only the first entry.
     */
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * Only onResult records anything; finishWebview and refreshWebview do nothing.
     */
    private val page = object : IWebviewCallback {
        override fun onResult(callbackName: String, response: String) { sent += callbackName to response }
        override fun finishWebview() {}
        override fun refreshWebview(url: String) {}
    }

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138051")
        AppStart.bindCommandService()
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Launches MainActivity and clicks the child at index 2 of its navigation layout. It then
     * idles so the started activity is recorded, and returns that activity's controller. Callers
     * cast get() to the page they expect.
     */
    private fun openFromCentreTab(): ActivityController<*> {
        val main = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        main.binding.bottomNavigationBar.navigationLayout.getChildAt(2).performClick()
        AppStart.idle()
        return AppStart.follow(main)!!
    }

    /**
     * The first child of the recycler view holds the tool buttons. The tool is picked before the
     * question is typed and sent.
     */
    private fun ask(consult: ConsultActivity, toolLayout: Int, question: String) {
        consult.getBinding().recyclerView.getChildAt(0).findViewById<View>(toolLayout)!!.performClick()
        consult.getBinding().etQuestion.setText(question)
        consult.getBinding().btSend.performClick()
    }

    @Test
    fun anAstrologyQuestionShowsTheChartWhichOpensOnTheChartPageWithItsSvg() {
        val consult = openFromCentreTab().get() as ConsultActivity
        ask(consult, R.id.astrology_layout, "我今年的事业运如何")
        // The chart answer arrives asynchronously and is found by itemType 11.
        val chart = await { consult.items.firstOrNull { it.itemType == 11 } }
        assertTrue(chart.caldelioSvg!!.contains("data-tool=\"ASTROLOGY\""))
        // A tap on the chart row opens it full screen: the chart page (H5) in the dialog, titled with the tool.
        val list = consult.getBinding().recyclerView
        // The list is measured and laid out by hand at 1080 by 4000 pixels, so it binds child
        // views that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // The row is chosen by view type among the bound children, so its position in the list
        // does not matter.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).itemViewType == 11 }
        row.performClick()
        AppStart.idle()
        // The dialog is found by its fragment tag, and its title view must read 星盘.
        val dialog = consult.supportFragmentManager.findFragmentByTag("CaldelioDialog") as CaldelioDialog
        assertEquals("星盘", dialog.requireView().findViewById<TextView>(R.id.tv_serial_no)!!.text.toString())
        // The chart page's fragment is added to dialog_container after the dialog shows, so it is
        // awaited before the command runs.
        await { dialog.childFragmentManager.findFragmentById(R.id.dialog_container) }
        // The chart page asks for its data (getSVGData) and is handed the chart's svg.
        FetchSVGDataCommand().execute(emptyMap(), consult, page)
        // The command runs directly with an empty parameter map and the consult activity. It must
        // send exactly the chart's svg to receiveSVGData.
        assertEquals("receiveSVGData" to chart.caldelioSvg, await { sent.firstOrNull() })
    }

    @Test
    fun theChartIsDrawnFromTheAskersBirthDataSoTwoBirthDatesGiveTwoCharts() {
        // Each pass creates the user's profile with one birth date, opens a new consult page and
        // asks the same question. The two svgs then differ only through the birth data.
        val svgs = listOf("2024-02-24", "1990-08-15").map { date ->
            NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
                .add("nickname", "月见").add("birthDate", date).add("birthTime", "20:30").add("birthTimezone", "8")
                .add("birthLongitude", "116.4").add("birthLatitude", "39.9").build(), null).blockingFirst()
            val consult = openFromCentreTab().get() as ConsultActivity
            ask(consult, R.id.astrology_layout, "我今年的事业运如何")
            await { consult.items.firstOrNull { it.itemType == 11 } }.caldelioSvg!!
        }
        // Each wheel carries the signs on its rim and the planets (the moon among them) where they fell at that birth.
        assertTrue(svgs.all { ">双鱼</text>" in it && ">月</text>" in it })
        // Sharing the sign and moon labels is not enough: the two charts must not be identical.
        assertNotEquals(svgs[0], svgs[1])
    }

    @Test
    fun aReopenedSynastryConsultationShowsItsChartAgainAfterTheQuestion() {
        val consult = openFromCentreTab().get() as ConsultActivity
        ask(consult, R.id.alleria_layout, "我们适合长久在一起吗")
        val svg = await { consult.items.firstOrNull { it.itemType == 11 } }.caldelioSvg
        // ivRecord opens the history list, which is followed as the next started activity.
        consult.getBinding().ivRecord.performClick()
        val history = AppStart.follow(consult)!!.get() as HistoryDialogueRecordActivity
        // Waits for a history fragment whose list view exists and whose adapter has data.
        val page = await {
            history.supportFragmentManager.fragments.filterIsInstance<HistoryDialogueRecordFragment>()
                .firstOrNull { it.recyclerView != null && it.adapter.data.isNotEmpty() }
        }
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        page.recyclerView.layout(0, 0, 1080, 4000)
        // The first data row sits after the adapter's header views, so headerLayoutCount is its
        // position.
        page.recyclerView.findViewHolderForAdapterPosition(page.adapter.headerLayoutCount)!!.itemView.performClick()
        AppStart.idle()
        val reopened = AppStart.follow(history)!!.get() as ConsultActivity
        // Waits for more than two items. Item 0 must be the question, and item 1 the chart with
        // the same svg as before.
        val items = await { reopened.items.takeIf { it.size > 2 } }
        assertEquals("我们适合长久在一起吗", items[0].text)
        assertEquals(11 to svg, items[1].itemType to items[1].caldelioSvg)
    }

    @Test
    fun theSynastryVipBadgeOpensTheMembershipPageAndAPaidUpgradeReloadsTheConsultation() {
        val consult = openFromCentreTab().get() as ConsultActivity
        ask(consult, R.id.alleria_layout, "我们合适吗")
        // The badge is tapped only after the last item has itemType 7.
        await { consult.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        consult.getBinding().tvMergeAstroVip.performClick()
        // nextStartedActivity takes the most recent intent the consult page started.
        assertEquals(VipActivity::class.java.name, shadowOf(consult).nextStartedActivity.component!!.className)
        // Test code alone marks a membership paid; the membership page then runs the page's callback.
        gateway.payment.orders["1"] = mapOf("userId" to LoginUtils.accountId, "skuId" to "membership_vip:1", "status" to "PAID")
        // Counts conversation fetches before the callback; the await below passes once any further
        // fetch is recorded.
        val reloads = gateway.requests().count { it.startsWith("GET /api/gateway/v1/conversations/") }
        // The callback kept by VipActivity is invoked directly, without the membership page ever
        // being shown.
        VipActivity.takeCallback()!!.invoke()
        await { gateway.requests().count { it.startsWith("GET /api/gateway/v1/conversations/") }.takeIf { it > reloads } }
    }
}
