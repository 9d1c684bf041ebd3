package com.evnozo.yuejian.caldelio

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.core.ProfileType
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the main screen: Mine tab → the people list; a friend is added there and edited from the friend's
 * chart page, and a friend is edited from the list's row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FriendCaldelioInfoEditJobTest {
    /**
     * Assigned in setUp and stopped in tearDown for each test.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13900139006")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * The first descendant matched by findViewsWithText, or null, for views reached by their shown
     * text rather than an id.
     */
    private fun View.find(text: String): View? = ArrayList<View>()
        .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

    /**
     * Opens the main screen, switches to Mine, and follows the people-list screen the history view
     * starts.
     */
    private fun peopleList(): Activity {
        val main = startMain()
        // The tab bar's fourth tab is Mine.
        main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout.getChildAt(3).performClick()
        AppStart.idle(1000)
        main.findViewById<View>(R.id.consult_history_view)!!.performClick()
        return AppStart.follow(main)!!.get()
    }

    /** The region and relation pickers' confirm, once the picker shows (the region data loads in the background). */
    private fun confirmOptions(editor: Activity, open: View, name: String) {
        // The tap sits inside the polled block, so it repeats until a showing dialog with
        // rv_topbar exists, however late the options load.
        val picker = await { AppStart.tap(open); ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rv_topbar) != null } }
        AppStart.screenshot(editor, name, picker)
        // The top bar's child at index 2 is taken as the confirm control.
        AppStart.tap(picker.findViewById<ViewGroup>(R.id.rv_topbar)!!.getChildAt(2))
    }

    /**
     * Renames an existing friend and waits until the API stores the new name. The visible delete
     * button shows the editor holds an existing profile, not a new one.
     */
    private fun saveRenamed(editor: FriendCaldelioInfoEditActivity, id: String, from: String, to: String) {
        await { editor.binding.tvNickName.text?.toString()?.takeIf { it == from } }
        assertEquals(View.VISIBLE, editor.binding.btDelete.visibility)
        editor.binding.tvNickName.setText(to)
        // The app drops taps within half a second of the last (MultipleClickUtil).
        Thread.sleep(510)
        editor.binding.btBottom.performClick()
        // Polls until the stored nickname equals the new one.
        await { NetworkServiceInitializer.newService.getProfile(id, ProfileType.Friend.value).blockingFirst().data?.nickname?.takeIf { it == to } }
    }

    @Test
    fun aFriendAddedFromThePeopleListIsEditedFromItsChartPage() {
        val list = peopleList()
        list.findViewById<View>(R.id.add_start_chart)!!.performClick()
        val editor = AppStart.follow(list)!!.get() as FriendCaldelioInfoEditActivity
        AppStart.screenshot(editor, "friend-add")
        with(editor.binding) {
            tvNickName.setText("阿青")
            AppStart.tap(tvMan)
            confirmOptions(editor, relationView, "relation-picker")
            AppStart.tap(tvBirthdayValue)
            // DatePickerDialog months start at 0, so updateDate(1996, 6, 1) is July, stored as
            // 1996-07-01.
            AppStart.tap((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1996, 6, 1) }.getButton(DialogInterface.BUTTON_POSITIVE))
            AppStart.tap(tvBirthTime)
            AppStart.tap((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(8, 30) }.getButton(DialogInterface.BUTTON_POSITIVE))
            confirmOptions(editor, tvBirthPlace, "place-picker")
            AppStart.screenshot(editor, "friend-filled")
            Thread.sleep(510)
            AppStart.tap(btBottom)
        }

        // Saved, the new friend's chart page opens; its bar offers editing the friend.
        val app = RuntimeEnvironment.getApplication()
        // Drains started intents, dropping any others, until the chart page's intent appears.
        val opened = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AstroProfileActivity::class.java.name } }
        val friend = NetworkServiceInitializer.newService.getProfiles().blockingFirst().data.single()
        // Gender 1 follows the tap on tvMan; the date and 08:30 come from the two pickers.
        assertEquals(listOf("阿青", 1, "1996-07-01", "08:30"), listOf(friend.nickname, friend.gender, friend.birthDate, friend.birthTime))
        // The relation and the place come from the pickers' confirm.
        assertTrue(!friend.relationship.isNullOrEmpty() && !friend.birthPlace.isNullOrEmpty())
        val chart = AppStart.launch<AstroProfileActivity>(opened).get()
        // Idles 100 ms per poll until the chart page has its chart.
        await { AppStart.idle(100); chart.chart }
        AppStart.screenshot(chart, "friend-chart")
        chart.window.decorView.find("编辑档案")!!.performClick()
        saveRenamed(AppStart.follow(chart)!!.get() as FriendCaldelioInfoEditActivity, friend.profileId!!, "阿青", "阿蓝")
    }

    /** A friend 阿青 stored through the API, and its editor opened from the friend's row in the people list. */
    private fun editFriendFromRow(): Pair<String, FriendCaldelioInfoEditActivity> {
        // Created with a full birth place, so the editor's loaded city can be awaited below.
        val friend = NetworkServiceInitializer.newService.createArchive(ProfileType.Friend.value, FormBodyBuilder.newBuilder()
            .add("nickname", "阿青").add("gender", 2).add("relationship", "好朋友").add("calendarType", 0)
            .add("birthDate", "1996-07-01").add("birthTime", "08:30").add("birthProvince", "浙江省")
            .add("birthCity", "杭州市").add("birthCounty", "西湖区").add("birthTimezone", "8")
            .add("birthLongitude", "120.13").add("birthLatitude", "30.27").build(), null).blockingFirst().data!!
        val list = peopleList()
        var row = await { list.window.decorView.find("阿青") }
        // Climbs from the matched text to the view directly under the RecyclerView, so tvEdit is
        // searched in this friend's row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        AppStart.screenshot(list, "people-list")
        row.findViewById<View>(R.id.tvEdit)!!.performClick()
        val editor = AppStart.follow(list)!!.get() as FriendCaldelioInfoEditActivity
        await { editor.binding.tvBirthPlaceCity.text.toString().takeIf { it == "杭州市" } }
        return friend.profileId!! to editor
    }

    /**
     * An empty list when the response has no data.
     */
    private fun friendIds() = NetworkServiceInitializer.newService.getProfiles().blockingFirst().data.orEmpty().map { it.profileId }

    @Test
    fun aFriendIsEditedFromItsRowInThePeopleList() {
        val (id, editor) = editFriendFromRow()
        AppStart.screenshot(editor, "friend-edit")
        saveRenamed(editor, id, "阿青", "阿蓝")
    }

    @Test
    fun aFriendIsDeletedOnlyOnConfirm() {
        val (id, editor) = editFriendFromRow()
        // Taps delete each time, since each button closes its dialog. The dialog is awaited until
        // it shows and holds the wanted button.
        fun deleteDialogButton(button: Int): View {
            AppStart.tap(editor.binding.btDelete)
            val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(button) != null } }
            return dialog.findViewById(button)!!
        }
        // 取消 leaves the friend stored and the editor open.
        AppStart.tap(deleteDialogButton(R.id.btn_cancel))
        AppStart.idle(500)
        assertTrue(id in friendIds())
        // Cancel must leave the editor open as well as the profile stored.
        assertTrue(!editor.isFinishing)
        // 确定 deletes it.
        AppStart.tap(deleteDialogButton(R.id.btn_confirm))
        // Polls until the deleted id no longer comes back from the API.
        await { (id !in friendIds()).takeIf { it } }
    }
}
