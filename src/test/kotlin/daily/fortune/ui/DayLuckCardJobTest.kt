package daily.fortune.ui

import android.os.Looper
import android.widget.TextView
import com.evnozo.yuejian.main.activity.MainActivity
import app.common.util.DateFormatUtils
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
 * Today's fortune card on home and the widget data it hands on: the card reads
 * GET daily from the stand-in gateway, shows title, text and score, and today's reading goes into
 * the widgets' cache, on the main screen's home feed.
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
    fun todaysCardShowsTheReadingAndFillsTheWidgetCache() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val today = DateFormatUtils.todayText("yyyy-MM-dd")
        // The home feed's first row pages through the days; today's page loads its reading.
        val card = await {
            main.homeFragment!!.childFragmentManager.fragments.filterIsInstance<HomeDayLuckFragment>().firstOrNull {
                it.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "日运 $today"
            }
        }
        val title = card.requireView().findViewById<TextView>(R.id.tv_title)!!
        val score = card.requireView().findViewById<TextView>(R.id.tv_comprehensive_score_value)!!.text.toString()
        assertEquals(title.text.toString(), FortuneCache.getFortuneTitle(main))
        assertEquals(score.toInt(), FortuneCache.getOverallScore(main))

        // A second load of the same day is settled and asks the gateway nothing more.
        val asked = gateway.requests().count { it.endsWith("/daily") }
        card.loadFortune("$today 09:00:00")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asked, gateway.requests().count { it.endsWith("/daily") })
    }
}
