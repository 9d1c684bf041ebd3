package com.evnozo.yuejian.caldelio

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the main screen: Mine tab → the people list → the own card's edit button; the own birth
 * data loads into the form, a new birth time is picked and saved, and the chart page opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BirthInfoEditJobTest {
    /**
     * Assigned in setUp before every test and stopped in tearDown.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139004")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun aNewBirthTimeIsSavedToTheOwnProfile() {
        // blockingFirst makes the create finish before the UI is built, so the form has stored
        // data to load.
        NetworkServiceInitializer.newService.createArchive(ProfileType.User.value, FormBodyBuilder.newBuilder()
            .add("nickname", "月见").add("birthDate", "1995-03-08").add("birthTime", "08:30")
            .add("isExactBirthTime", true).build(), null).blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab bar's fourth tab is Mine.
        main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        AppStart.idle(1000)
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        val list = AppStart.follow(main)!!.get()
        // Awaited because the list's rows appear only after its data arrives.
        val edit = await { list.findViewById<View>(R.id.tvEdit) }
        edit.performClick()
        val activity = AppStart.follow(list)!!.get()
        val time = activity.findViewById<TextView>(R.id.tv_birth_time_value)!!
        // Waiting for the stored 08:30 proves the form loaded before the time is changed.
        await { time.text.toString().takeIf { it == "08:30" } }
        AppStart.screenshot(activity, "own-edit")

        activity.findViewById<View>(R.id.tv_birth_time)!!.performClick()
        // The latest dialog is the picker the click above just opened.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(21, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<View>(R.id.bt_bottom)!!.performClick()

        // Saved, the own chart page opens.
        val chart = await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(AstroProfileActivity::class.java.name, chart.component!!.className)
        // single() holds because the own profile is the only one this account has. The date stays
        // 1995-03-08 while the time becomes the picked 21:45.
        val own = NetworkServiceInitializer.newService.getProfiles().blockingFirst().data.single()
        assertEquals(listOf("1995-03-08", "21:45"), listOf(own.birthDate, own.birthTime))
    }
}
