/*
 * Checks the saved-profile list, profile deletion and the two-person chart against a gateway that
 * setUp starts with a logged-in account. Profiles are created directly through the network
 * service. Each check then builds a presenter on a fresh ListPage, calls load(true) and polls
 * until the page reports done. Assertions read either the presenter's header condition, the page's
 * rows or the page's error. A new gateway is started for every test and stopped afterwards, so
 * profiles never carry over from one test to the next.
 */
package app.astrology

import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.bean.ItemProfileBean
import com.evnozo.yuejian.bean.ItemProfileInParameterBean
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean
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
 * The saved people (the own profile as the header, friends as the list; deleting one) and
 * the two-person chart page of a chosen pair through the presenters the chart screens use.
 */
@RunWith(RobolectricTestRunner::class)
class ChartEditJobsTest {
    /**
     * Started with a logged-in account before each test and stopped after it, so profiles created
     * in one test are gone in the next.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139001")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Creates a profile of the given type and blocks for the first emission, returning its data.
     * Every profile gets the same birth date, time, province and city, which the pair chart test
     * relies on when it expects matching signs.
     */
    private fun create(type: String, name: String): ItemProfileBean =
        NetworkServiceInitializer.newService.createArchive(type, FormBodyBuilder.newBuilder()
            .add("nickname", name).add("birthDate", "1995-03-08").add("birthTime", "08:30")
            .add("birthProvince", "浙江省").add("birthCity", "杭州市").build(), null).blockingFirst().data

    /**
     * Builds the presenter on a new ListPage, calls load(true) and polls the page's done flag.
     * takeIf turns a false flag into null, so await keeps waiting until the load completes.
     */
    private fun <P : app.list.BaseListPresenter> load(make: (ListPage) -> P): Pair<P, ListPage> {
        val page = ListPage()
        val presenter = make(page)
        presenter.load(true)
        await { page.done.takeIf { it } }
        return presenter to page
    }

    /**
     * The profile list is the presenter used when no factory is given.
     */
    private fun load() = load { ProfileListPresenter(it) }

    @Test
    fun ownProfileHeadsTheListAndADeletedFriendLeavesIt() {
        val friendA = create(ProfileType.Friend.value, "阿青")
        val own = create(ProfileType.User.value, "月见")
        val friendB = create(ProfileType.Friend.value, "小白")

        val (presenter, page) = load()
        // The User-type profile is not one of the rows; it comes back as the presenter's condition
        // object, even though it was created between the two friends.
        assertEquals(own.profileId, (presenter.condition.any as ItemProfileBean).profileId)
        // birthPlace joins the province and the city with no separator.
        assertEquals("浙江省杭州市", (presenter.condition.any as ItemProfileBean).birthPlace)
        // Only the two friends are rows, in the order they were created.
        assertEquals(listOf("阿青", "小白"), page.data!!.map { (it as ItemProfileBean).nickname })

        // The delete takes both id and type. The reload uses a new page, so only the second friend
        // is left.
        NetworkServiceInitializer.newService.deleteProfile(friendA.profileId, friendA.profileType).blockingFirst()
        val (_, after) = load()
        assertEquals(listOf(friendB.profileId), after.data!!.map { (it as ItemProfileBean).profileId })
    }

    @Test
    fun thePairChartShowsBothPeopleAndAMissingOneIsTheServersError() {
        val own = create(ProfileType.User.value, "月见")
        val friend = create(ProfileType.Friend.value, "阿青")
        // The own profile goes first and the friend second; the header row lists the nicknames in
        // this order.
        val pair = listOf(ItemProfileInParameterBean(own.profileId, own.profileType), ItemProfileInParameterBean(friend.profileId, friend.profileType))

        // selectedProfiles must be set before load runs, so it is applied inside the factory.
        val (_, page) = load { MergeCaldelioPresenter(it).apply { selectedProfiles = pair } }
        val rows = page.data!!.map { it as MergeCaldelioInfoBean }
        // Header and chart rows, and the shop's pair report to merge; no relationship or lunar-mansion analysis.
        assertEquals(listOf(1, 2, 5), rows.map { it.type })
        // Both born on 1995-03-08: their suns side by side in Pisces.
        assertEquals(listOf("双鱼座", "双鱼座"), rows[1].signAnalysis!!.analysisItems!!.first().signs!!.map { it.name })
        assertEquals(listOf("月见", "阿青"), rows.first().profiles.map { it.nickname })

        // The same pair is loaded again after the friend is gone, and the page then carries the
        // server's error code instead of rows.
        NetworkServiceInitializer.newService.deleteProfile(friend.profileId, friend.profileType).blockingFirst()
        val (_, gone) = load { MergeCaldelioPresenter(it).apply { selectedProfiles = pair } }
        assertEquals("C_USER_PROFILE_PROFILE_NOT_FOUND", gone.error?.code)
    }
}
