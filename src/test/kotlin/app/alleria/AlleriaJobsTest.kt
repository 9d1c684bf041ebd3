package app.alleria

import android.os.Looper
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.synonor.common.utils.LoginUtils
import gateway.ListPage
import gateway.StandInGateway
import login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Jobs G1 to G3 through the presenters the match screens use, against the stand-in gateway.
 */
@RunWith(RobolectricTestRunner::class)
class AlleriaJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = StandInGateway().start()
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        LoginUtils.logout()
        gateway.registerUser("13900139000", "月见")
        var sent = false
        LoginManager.getInstance().fetchVerifyCode(false, "login", "13900139000", null, { sent = true })
        await { sent.takeIf { it } }
        var ok: Boolean? = null
        LoginManager.instance.loginWithData("phone", SMSLoginData("phone", "13900139000", gateway.lastCode("13900139000")!!),
            { ok = true }, { ok = false })
        assertTrue(await { ok })
    }

    @After
    fun tearDown() {
        gateway.stop()
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun load(presenter: app.list.BaseListPresenter, page: ListPage): ListPage {
        presenter.load(true)
        await { page.done.takeIf { it } }
        if (page.data == null && page.error?.code != "NOT_FOUND") throw AssertionError("${page.error?.code} ${page.error?.message} ${gateway.requests()}")
        return page
    }

    @Test
    fun g1_g2_startAMatchThenReadItsResult() {
        val page = ListPage()
        val start = AlleriaDetailPresenter(page).apply { selfProfile = "p-friend"; partnerProfile = "friend" }
        load(start, page)
        val items = page.data!!.map { it as RelationshipAlleriaResultItem }
        // Header and scores, then challenge and advice; the report card needs a report.
        assertEquals(listOf(1, 2, 3, 5), items.map { it.type })
        val record = items.first().record
        assertEquals(5, record.scoreItems.size)
        assertEquals(record.scoreItems.sumOf { it.score } / 5, record.displayScore)

        // Reading the record again by its id gives the same result.
        val again = ListPage()
        load(AlleriaDetailPresenter(again).apply { alleriaId = record.displayId }, again)
        assertEquals(record, (again.data!!.first() as RelationshipAlleriaResultItem).record)

        // An unknown id is the server's error, shown as such.
        val missing = ListPage()
        load(AlleriaDetailPresenter(missing).apply { alleriaId = "nope" }, missing)
        assertEquals("NOT_FOUND", missing.error?.code)
    }

    @Test
    fun g3_browseAndDeletePastMatches() {
        repeat(2) {
            val page = ListPage()
            load(AlleriaDetailPresenter(page).apply { selfProfile = "p$it"; partnerProfile = "friend" }, page)
        }
        val list = ListPage()
        load(AlleriaPagePresenter(list), list)
        val records = list.data!!.map { it as RelationshipAlleriaRecordDTO }
        assertEquals(2, records.size)

        NetworkServiceInitializer.newService.deleteAlleriaRecord(records.first().displayId).blockingFirst()
        val after = ListPage()
        load(AlleriaPagePresenter(after), after)
        assertEquals(listOf(records.last().displayId), after.data!!.map { (it as RelationshipAlleriaRecordDTO).displayId })
    }
}
