/*
 * Starts ArchiveListActivity as a picker, with an ArchiveSelectConfig in its intent, then taps the
 * last row of its list and confirms. It then reads the ArchiveSelectResult the activity set as its
 * result. The friend is created through the service before the activity starts, so the list's load
 * includes it.
 */
package com.evnozo.yuejian.caldelio.fragment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.caldelio.ArchiveListActivity
import com.evnozo.yuejian.caldelio.ArchiveSelectConfig
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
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
import org.robolectric.Shadows.shadowOf

/**
 * The saved people on screen (draft: ArchiveListActivity/Fragment are in the start cycle): the archive list
 * used as a picker returns the chosen friend's profile to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveListJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139003")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun pickingAFriendReturnsItToTheCaller() {
        // Only a nickname and birth date are sent. The returned data is kept so its profileId can
        // be compared with the result.
        val friend = NetworkServiceInitializer.newService.createArchive(ProfileType.Friend.value,
            FormBodyBuilder.newBuilder().add("nickname", "阿青").add("birthDate", "1996-07-01").build(), null)
            .blockingFirst().data
        // The activity reads its picker settings from extra_select_config, here in FRIEND_ONLY
        // mode.
        val intent = Intent().putExtra("extra_select_config", ArchiveSelectConfig(1, ArchiveSelectConfig.SelectMode.FRIEND_ONLY))
        // setClassName gives the intent an explicit component in the app's package.
        val activity = Robolectric.buildActivity(ArchiveListActivity::class.java, intent.setClassName(
            "com.evnozo.yuejian", ArchiveListActivity::class.java.name)).setup().get()
        val list = activity.findViewById<RecyclerView>(com.synonor.base.R.id.recycler_view)
        // Waits until the adapter reports a count and the last position has a bound view holder.
        // The friend is expected to be that last row.
        val row = await { list!!.adapter?.itemCount?.let { list.findViewHolderForAdapterPosition(it - 1) } }.itemView
        row.performClick()
        // bt_ok confirms the pick. The result is set on the activity itself, so shadowOf can read
        // it without any caller activity.
        activity.findViewById<android.view.View>(com.evnozo.yuejian.R.id.bt_ok)!!.performClick()

        val result = shadowOf(activity).resultIntent.getParcelableExtra<ArchiveSelectResult>("extra_select_result")!!
        // Exactly one profile, the friend's, must come back.
        assertEquals(listOf(friend.profileId), result.selectedProfiles.map { it.profileId })
    }
}
