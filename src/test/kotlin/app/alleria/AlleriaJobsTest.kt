package app.alleria

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import gateway.ListPage
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The match scores from the two people's birth data and the past matches through the presenters the match screens use,
 * against the stand-in gateway.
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

    /**
     * Waits on page.done, then fails with the error code, message and logged requests unless data
     * arrived or the error is NOT_FOUND. NOT_FOUND is let through so a test can assert it.
     */
    private fun load(presenter: app.list.BaseListPresenter, page: ListPage): ListPage {
        presenter.load(true)
        await { page.done.takeIf { it } }
        if (page.data == null && page.error?.code != "NOT_FOUND") throw AssertionError("${page.error?.code} ${page.error?.message} ${gateway.requests()}")
        return page
    }

    /**
     * Creates a profile with timezone 8 from a form body, blocks for the first reply and returns
     * its profileId, failing on a null body or id.
     */
    private fun person(type: String, name: String, date: String, time: String): String =
        NetworkServiceInitializer.newService.createArchive(type, FormBodyBuilder.newBuilder().add("nickname", name)
            .add("birthDate", date).add("birthTime", time).add("birthTimezone", "8").build(), null).blockingFirst().data!!.profileId!!

    private fun match(friend: String): RelationshipAlleriaRecordDTO {
        val page = ListPage()
        load(AlleriaDetailPresenter(page).apply { selfProfile = friend; partnerProfile = "friend" }, page)
        return (page.data!!.first() as RelationshipAlleriaResultItem).record
    }

    @Test
    fun theScoresFollowTheTwoBirthChartsAndTheRecordIsReadAgainByItsId() {
        person("user", "阿月", "1995-05-05", "06:00")
        // A twin: sun on sun and moon on moon. Seven sidereal months later: the moon back in place, the sun opposite.
        val twin = match(person("friend", "小双", "1995-05-05", "06:00"))
        val later = match(person("friend", "小林", "1995-11-12", "11:30"))
        assertEquals(listOf("阿月", "小双"), twin.profiles!!.map { it.nickname })
        assertEquals(92, twin.scoreItems.first { it.key == "resonance" }.score)
        val resonance = later.scoreItems.first { it.key == "resonance" }
        // The later friend's resonance is expected to be 78, the integer mean of 64 and 92, beside
        // the twin's 92.
        assertEquals((64 + 92) / 2, resonance.score)
        assertTrue(resonance.interpretation!!.startsWith("阿月的太阳与小林的太阳成对冲"))
        // Integer division: the display score is the sum of the score items' scores divided by 5,
        // remainder dropped.
        assertEquals(later.scoreItems.sumOf { it.score } / 5, later.displayScore)

        // Reading the record again by its id gives the same result.
        val again = ListPage()
        load(AlleriaDetailPresenter(again).apply { alleriaId = later.displayId }, again)
        assertEquals(later, (again.data!!.first() as RelationshipAlleriaResultItem).record)

        // An unknown id, or a friend no longer stored, is the server's error, shown as such.
        val missing = ListPage()
        load(AlleriaDetailPresenter(missing).apply { alleriaId = "nope" }, missing)
        assertEquals("NOT_FOUND", missing.error?.code)
        val gone = ListPage()
        // Loaded by hand, not through load, which would throw on any error code but NOT_FOUND.
        AlleriaDetailPresenter(gone).apply { selfProfile = "p-gone"; partnerProfile = "friend" }.load(true)
        await { gone.done.takeIf { it } }
        assertEquals("C_USER_PROFILE_PROFILE_NOT_FOUND", gone.error?.code)
    }

    @Test
    fun browseAndDeletePastMatches() {
        person("user", "阿月", "1995-05-05", "06:00")
        // Two friends with different birth months, each matched once, so two records exist.
        repeat(2) { match(person("friend", "小林$it", "1996-0${it + 1}-10", "12:00")) }
        val list = ListPage()
        load(AlleriaPagePresenter(list), list)
        val records = list.data!!.map { it as RelationshipAlleriaRecordDTO }
        assertEquals(2, records.size)

        NetworkServiceInitializer.newService.deleteAlleriaRecord(records.first().displayId).blockingFirst()
        val after = ListPage()
        load(AlleriaPagePresenter(after), after)
        // Deleting the first record leaves only the last one listed.
        assertEquals(listOf(records.last().displayId), after.data!!.map { (it as RelationshipAlleriaRecordDTO).displayId })
    }
}
