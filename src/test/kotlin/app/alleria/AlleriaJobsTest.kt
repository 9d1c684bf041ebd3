package app.alleria

import app.auth.NetworkServiceInitializer
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import gateway.ListPage
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs G2 and G3 through the presenters the match screens use, against the stand-in gateway.
 */
@RunWith(RobolectricTestRunner::class)
class AlleriaJobsTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139000")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun load(presenter: app.list.BaseListPresenter, page: ListPage): ListPage {
        presenter.load(true)
        await { page.done.takeIf { it } }
        if (page.data == null && page.error?.code != "NOT_FOUND") throw AssertionError("${page.error?.code} ${page.error?.message} ${gateway.requests()}")
        return page
    }

    @Test
    fun g2_aRecordIsReadAgainByItsIdAndAnUnknownIdIsTheServersError() {
        val page = ListPage()
        load(AlleriaDetailPresenter(page).apply { selfProfile = "p-friend"; partnerProfile = "friend" }, page)
        val record = (page.data!!.first() as RelationshipAlleriaResultItem).record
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
