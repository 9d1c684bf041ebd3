package app.astrology

import android.app.Application
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import app.refresh.ConsultView
import com.evnozo.yuejian.bean.ItemProfileBean
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job F5: the saved people, the own profile as the header and friends as the list; deleting one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileListJobTest {
    private lateinit var gateway: StandInGateway

    private class Page : ConsultView {
        var data: List<*>? = null
        var error: ApiError? = null
        var done = false
        override fun onDataLoaded(data: MutableList<Any?>?, refresh: Boolean, error: ApiError?) {
            this.data = data; this.error = error; done = true
        }
        override fun setRefreshing(refreshing: Boolean) {}
    }

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139001")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun create(type: String, name: String): ItemProfileBean =
        NetworkServiceInitializer.newService.createArchive(type, FormBodyBuilder.newBuilder()
            .add("nickname", name).add("birthDate", "1995-03-08").add("birthTime", "08:30")
            .add("birthProvince", "浙江省").add("birthCity", "杭州市").build(), null).blockingFirst().data

    private fun load(): Pair<ProfileListPresenter, Page> {
        val page = Page()
        val presenter = ProfileListPresenter(page)
        presenter.load(true)
        await { page.done.takeIf { it } }
        return presenter to page
    }

    @Test
    fun f5_ownProfileHeadsTheListAndADeletedFriendLeavesIt() {
        val friendA = create(ProfileType.Friend.value, "阿青")
        val own = create(ProfileType.User.value, "月见")
        val friendB = create(ProfileType.Friend.value, "小白")

        val (presenter, page) = load()
        assertEquals(own.profileId, (presenter.condition.any as ItemProfileBean).profileId)
        assertEquals("浙江省杭州市", (presenter.condition.any as ItemProfileBean).birthPlace)
        assertEquals(listOf("阿青", "小白"), page.data!!.map { (it as ItemProfileBean).nickname })

        NetworkServiceInitializer.newService.deleteProfile(friendA.profileId, friendA.profileType).blockingFirst()
        val (_, after) = load()
        assertEquals(listOf(friendB.profileId), after.data!!.map { (it as ItemProfileBean).profileId })
    }
}
