package com.evnozo.yuejian.caldelio

import android.content.Intent
import app.auth.NetworkServiceInitializer
import app.bootstrap.AppConfig
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import app.remote.ApiModule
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

/**
 * Job F6 on screen (draft: FriendCaldelioInfoEditActivity is in the start cycle): a friend's birth
 * profile opens filled in from the gateway, and a renamed friend is saved back.
 */
@RunWith(RobolectricTestRunner::class)
class FriendCaldelioInfoEditJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139006")
        ApiModule.INSTANCE.onRetrofitCreated(AppConfig.retrofit)
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun f6_editingAFriendLoadsAndSavesTheProfile() {
        val api = NetworkServiceInitializer.newService
        val friend = api.createArchive(ProfileType.Friend.value, FormBodyBuilder.newBuilder()
            .add("nickname", "阿青").add("gender", 2).add("relationship", "好朋友").add("calendarType", 0)
            .add("birthDate", "1996-07-01").add("birthTime", "08:30").add("birthProvince", "浙江省")
            .add("birthCity", "杭州市").add("birthCounty", "西湖区").add("birthTimezone", "8")
            .add("birthLongitude", "120.13").add("birthLatitude", "30.27").build(), null).blockingFirst().data!!
        val intent = Intent().setClassName("com.evnozo.yuejian", FriendCaldelioInfoEditActivity::class.java.name)
            .putExtra("combine_chart_id", friend.profileId)
        val activity = Robolectric.buildActivity(FriendCaldelioInfoEditActivity::class.java, intent).setup().get()
        val binding = activity.binding
        await { binding.tvNickName.text?.toString()?.takeIf { it == "阿青" } }
        assertEquals("杭州市", binding.tvBirthPlaceCity.text.toString())

        binding.tvNickName.setText("阿蓝")
        binding.btBottom.performClick()

        await {
            api.getProfile(friend.profileId, ProfileType.Friend.value).blockingFirst().data?.nickname?.takeIf { it == "阿蓝" }
        }
    }
}
