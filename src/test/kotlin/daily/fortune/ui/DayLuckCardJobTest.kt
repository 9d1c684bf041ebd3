package daily.fortune.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.util.DateUtils2
import com.evnozo.yuejian.R
import com.evnozo.yuejian.widget.FortuneCache
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job C2 (today's fortune card on home) and the widget data it hands on (job L1): the card reads
 * GET daily from the stand-in gateway, shows title, text and score, and today's reading goes into
 * the widgets' cache. (Draft: DayLuckFragment2 enters the build with the start cycle.)
 */
@RunWith(RobolectricTestRunner::class)
class DayLuckCardJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138032")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun c2_todaysCardShowsTheReadingAndFillsTheWidgetCache() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = DayLuckFragment2()
        val today = DateUtils2.todayText("yyyy-MM-dd") + " 09:00:00"
        card.setTimeStr(today)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        card.setVisibleState(true)
        shadowOf(Looper.getMainLooper()).idle()

        val title = card.requireView().findViewById<TextView>(R.id.tv_title)
        assertEquals("日运 " + today.substring(0, 10), await { title!!.text?.toString()?.takeIf { it.isNotEmpty() } })
        val score = card.requireView().findViewById<TextView>(R.id.tv_comprehensive_score_value)!!.text.toString()
        assertEquals(title!!.text.toString(), FortuneCache.getFortuneTitle(activity))
        assertEquals(score.toInt(), FortuneCache.getOverallScore(activity))

        // A second load of the same day is settled and asks the gateway nothing more.
        val asked = gateway.requests().count { it.endsWith("/daily") }
        card.loadFortune(today)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, gateway.requests().count { it.endsWith("/daily") })
    }
}
