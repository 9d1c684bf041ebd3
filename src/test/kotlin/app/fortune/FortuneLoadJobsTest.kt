package app.fortune

import android.app.Application
import api.ApiError
import app.refresh.ConsultView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.DailyFortuneBean
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The day and week fortune of the detail screen through the list loaders the two tabs
 * build, against the stand-in gateway: the first read asks GET daily, later reads of the same day
 * or week come from the fortune cache at once. Dates are taken from today, as the cache keeps only
 * recent days and the current or last week.
 */
@RunWith(RobolectricTestRunner::class)
class FortuneLoadJobsTest {
    private lateinit var gateway: StandInGateway
    private val pages = mutableListOf<List<*>?>()
    private val view = object : ConsultView {
        override fun onDataLoaded(data: List<*>?, refresh: Boolean, error: ApiError?) {
            pages.add(data?.toList())
        }

        override fun setRefreshing(refreshing: Boolean) = Unit
    }

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138031")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun dailyRequests() = gateway.requests().count { it.endsWith("/daily") && it.startsWith("GET") }

    @Test
    fun theDayFortuneLoadsOnceAndIsThenShownFromTheCache() {
        val today = LocalDate.now()
        val loader = DailyFortuneListLoader(view, "$today 09:30:00")
        loader.load(true)
        val first = await { pages.firstOrNull() }.single() as DailyFortuneBean
        assertEquals(DateTime(today.year, today.monthOfYear, today.dayOfMonth, 9, 30), first.dateTime)
        assertEquals(5, first.scores?.dimensionScores?.size)
        assertEquals(1, dailyRequests())

        // The cached day is on screen before any reply; another day is not cached.
        loader.load(true)
        assertEquals(first.fortune, (pages[1]!!.single() as DailyFortuneBean).fortune)
        loader.date = "${today.plusDays(1)} 09:30:00"
        val before = pages.size
        loader.load(true)
        assertEquals(before, pages.size)
    }

    @Test
    fun theWeekFortuneIsOneEntryForEveryDayOfThatWeek() {
        val mondayDate = LocalDate.now().withDayOfWeek(1)
        val presenter = DailyFortunePresenter(view, "$mondayDate 08:00:00")
        presenter.load(true)
        val monday = await { pages.firstOrNull() }.single() as DailyFortuneBean
        val asked = dailyRequests()

        // Thursday of the same week reads Monday's entry without waiting for the gateway.
        presenter.time = "${mondayDate.plusDays(3)} 20:00:00"
        presenter.load(true)
        assertEquals(monday.fortune, (pages[1]!!.single() as DailyFortuneBean).fortune)
        assertEquals(monday.scores, (pages[1]!!.single() as DailyFortuneBean).scores)

        // The next Monday is another week and goes to the gateway.
        presenter.time = "${mondayDate.plusWeeks(1)} 08:00:00"
        val before = pages.size
        presenter.load(true)
        assertEquals(before, pages.size)
        await { pages.getOrNull(before) }
        assertNull(pages.drop(before).firstOrNull { it == null })
        assertEquals(true, dailyRequests() > asked)
    }
}
