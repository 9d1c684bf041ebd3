/*
 * Creates two profiles and a two-person relationship report through the app's network service. It
 * then finds the report on the purchased-reports screen and checks where a tap on it leads. The
 * Mine tab is opened directly by tapping the bottom navigation's fourth child. View.find locates
 * the row by the names it shows. The tapped view is then climbed up to the RecyclerView's direct
 * child, so the click goes to the whole row item.
 */
package com.evnozo.yuejian.mine

import android.view.View
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.synonor.webview.activity.WebViewActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The purchased reports, from the Mine tab's report entry, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class MyReportJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139088")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * findViewsWithText matches text that contains the query, ignoring case; the first match is
     * returned, or null.
     */
    private fun View.find(text: String): View? =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    @Test
    fun aReportOfTwoPeopleIsListedWithBothNamesAndOpensOnItsPage() {
        val api = NetworkServiceInitializer.newService
        // Each create returns the new profile's id in the order user, friend; the report body and
        // the expected address use ids[0] as self and ids[1] as the friend.
        val ids = listOf("user" to "月见", "friend" to "小林").map { (type, name) ->
            api.createArchive(type, FormBodyBuilder.newBuilder().add("nickname", name).add("gender", 2)
                .add("birthDate", "1995-05-05").add("birthProvince", "浙江").add("residenceProvince", "浙江").build(), null).blockingFirst().data!!.profileId
        }
        api.createReport("""{"reportProductId":"report_relationship_exploration","profiles":[{"profileId":"${ids[0]}"},{"profileId":"${ids[1]}"}]}"""
            .toRequestBody("application/json".toMediaType())).blockingFirst()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(3).performClick()
        AppStart.idle()
        main.mineFragment!!.requireView().requireViewById<View>(R.id.my_report_view).performClick()
        val reports = AppStart.follow(main)!!.get()
        assertEquals(MyReportActivity::class.java, reports.javaClass)
        // var, because the loop below replaces the match with its ancestors.
        var row = await { reports.window.decorView.find("月见&小林") }
        assertNotNull(reports.window.decorView.find("了解你们的关系"))
        // A tap opens the report on its address on the stand-in.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        val page = shadowOf(reports).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        val url = gateway.baseUrl + "pages/report/report?reportProductId=report_relationship_exploration&selfId=${ids[0]}&firstFriendId=${ids[1]}"
        // The whole extras text is searched because no extra key is named here; the same text also
        // serves as the failure message.
        assertTrue(page.extras.toString(), page.extras.toString().contains(url))
    }
}
