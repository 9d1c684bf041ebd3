package com.evnozo.yuejian.relationship.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.ArchiveSelectResult
import com.evnozo.yuejian.caldelio.SelectedProfile
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaResultItem
import com.evnozo.yuejian.relationship.fragment.RelationshipAlleriaRecordFragment
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Matching a friend, the scores, past matches and sharing the result, from the match screens, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RelationshipAlleriaScreensTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // No profile is created here; each test creates the people it needs through createPeople.
        gateway = startGatewayLoggedIn("13900139044")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * Builds the result screen directly for one profile id, skipping the entry screen and the
     * picker. setup() takes it through create, start and resume.
     */
    private fun openResult(profileId: String): RelationshipAlleriaResultActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelationshipAlleriaResultActivity::class.java)
            .putExtras(RelationshipAlleriaResultActivity.buildArgs(profileId, "friend", "TA", null))
        return Robolectric.buildActivity(RelationshipAlleriaResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun fromTheInsightTabMatchAFriendAndReadTheResult() {
        val page = matchFromTheStart()
        // predestination is filled once the match has loaded; await retries until it is not null,
        // then returns it.
        val record = await { page.fragment.predestination }
        val rows = page.fragment.adapter.data.map { it as RelationshipAlleriaResultItem }
        // Row types are 1, 2, 3 and 5 in that order, and the record has five score items.
        assertEquals(listOf(1, 2, 3, 5), rows.map { it.type })
        assertEquals(5, record.scoreItems.size)
        // The header names both people of the match.
        AppStart.idle()
        AppStart.screenshot(page, "match-result")
        // Left is the user's own profile and right is the friend, as createPeople and the picker
        // set them up.
        assertEquals(listOf("阿月", "小林"), listOf(R.id.tv_nickname_left, R.id.tv_nickname_right)
            .map { page.findViewById<android.widget.TextView>(it)!!.text.toString() })

        // The relationship is switched in its dialog: 家人, then 确定; the server keeps it and the header shows it.
        AppStart.tap(page.requireViewById(R.id.relationship_switch))
        // The dialog is a child fragment of the result fragment; this waits until its Dialog
        // object exists.
        val dialog = await { page.fragment.childFragmentManager.fragments.filterIsInstance<dialog.RelationshipChangeDialog>().firstOrNull()?.dialog }
        AppStart.screenshot(page, "relationship-type", dialog)
        AppStart.tap(dialog.window!!.decorView.find("家人")!!)
        AppStart.tap(dialog.window!!.decorView.find("确定")!!)
        // The header only changes after the gateway answers, so this waits for the new label
        // before the PUT request is checked.
        await { page.findViewById<android.widget.TextView>(R.id.tv_relationship)?.takeIf { it.text.toString() == "家人" } }
        assertTrue(gateway.requests().any { it.startsWith("PUT /api/gateway/v1/predestinations/") })
    }

    @Test
    fun aPickWithoutTasProfileIsRefused() {
        val entry = Robolectric.buildActivity(RelationshipAlleriaEntryActivity::class.java).setup().get()
        entry.requireViewById<View>(R.id.tv_select_ta).performClick()
        // The picker is never launched here. Its request is taken and cleared, so that the final
        // check sees only what the handed-back result starts.
        val request = shadowOf(entry).nextStartedActivityForResult
        shadowOf(entry).clearNextStartedActivities()
        // The pick is delivered under "extra_select_result", as the picker would return it. The
        // entry screen must answer with a toast and start nothing.
        val picked = ArchiveSelectResult(listOf(SelectedProfile("", "friend", "小林", null, 2, null)))
        shadowOf(entry).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("extra_select_result", picked))
        assertEquals("请选择TA的档案", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(entry).nextStartedActivity)
    }

    @Test
    fun theResultImageIsSharedToWechat() {
        val page = matchFromTheStart()
        await { page.fragment.predestination }
        page.requireViewById<View>(R.id.bt_share).performClick()
        // The share preview is the screen the button opens (a screen opened before it, if any, is passed over).
        val opened = await { generateSequence { shadowOf(page).nextStartedActivity }
            .firstOrNull { it.component?.className == ShareImagePreviewActivity::class.java.name } }
        // Shadows only record the intent, so the preview is launched by hand from it.
        val preview = AppStart.launch<ShareImagePreviewActivity>(opened).get()
        preview.requireViewById<View>(R.id.tv_wechat).performClick()
        AppStart.idle()
        // The card is drawn and written first; without WeChat on the device the share is refused.
        assertTrue(File(preview.filesDir, "relationship_alleria_share.jpg").length() > 0)
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast())

        // The invitation is a WeChat mini-program card, refused the same way without WeChat.
        ShadowToast.reset()
        page.requireViewById<View>(R.id.bt_share_invite).performClick()
        assertEquals("分享失败！", await { ShadowToast.getTextOfLatestToast() })
        assertTrue(gateway.requests().contains("GET /api/gateway/v1/invitation_wechat_miniapp"))
    }

    @Test
    fun pastMatchesAreListed() {
        val (a, b) = createPeople("小林", "小周")
        // Opening each result creates one match record. Waiting for predestination makes sure the
        // server holds the record before the list screen is opened.
        openResult(a).let { page -> await { page.fragment.predestination } }
        openResult(b).let { page -> await { page.fragment.predestination } }
        val list = Robolectric.buildActivity(RelationshipAlleriaRecordActivity::class.java,
            Intent().putExtras(bundleOf())).setup().get()
        val fragment = list.supportFragmentManager.fragments.filterIsInstance<RelationshipAlleriaRecordFragment>().single()
        // Waits until exactly two records are listed.
        val records = await { fragment.adapter.data.takeIf { it.size == 2 } }
        // Two distinct displayIds mean two separate matches, not one match listed twice.
        assertEquals(2, records.map { (it as RelationshipAlleriaRecordDTO).displayId }.distinct().size)
    }
}

/**
 * Unlike withText, Android's FIND_VIEWS_WITH_TEXT matches any view whose text contains the string,
 * ignoring case. This returns the first match, or null.
 */
private fun View.find(text: String): View? = ArrayList<View>()
    .also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()

/** The own profile 阿月 and friends of the given names, with birth dates a season apart; the friends' ids. */
internal fun createPeople(vararg friends: String): List<String> {
    NetworkServiceInitializer.newService.createArchive("user", FormBodyBuilder.newBuilder()
        .add("nickname", "阿月").add("gender", 2).add("birthDate", "1995-05-05").build(), null).blockingFirst()
    // The month comes from the index: the first friend gets "1996-08-20" and the second
    // "1996-09-20". The returned list holds each friend's profileId in the order given; !! fails
    // if the gateway returns none.
    return friends.mapIndexed { i, name ->
        NetworkServiceInitializer.newService.createArchive("friend", FormBodyBuilder.newBuilder()
            .add("nickname", name).add("gender", 1).add("birthDate", "1996-0${8 + i}-20").build(), null).blockingFirst().data!!.profileId!!
    }
}

/** From the launcher: the main screen, the Insight tab's match entry, the friend picker (小林), then the result screen it opens. */
internal fun matchFromTheStart(): RelationshipAlleriaResultActivity {
    // Creates the people before the main screen loads, so the picker can list 小林.
    createPeople("小林")
    val main = com.evnozo.yuejian.mine.startMain()
    main.requireViewById<BottomNavigation>(R.id.bottom_navigation_bar).navigationLayout.getChildAt(1).performClick()
    val insight = main.insightFragment!!.requireView()
    (await { insight.find("关系合盘") }.parent as View).performClick()
    val entry = AppStart.follow(main)!!.get() as RelationshipAlleriaEntryActivity
    AppStart.screenshot(entry, "match-entry")
    // This button asks for a picker result; pickFriend then plays the picker and hands its choice
    // back.
    entry.requireViewById<View>(R.id.tv_select_ta).performClick()
    pickFriend(entry, "小林")
    return AppStart.follow(entry)!!.get() as RelationshipAlleriaResultActivity
}

/** The friend picker [screen] asked for: [name]'s row, then OK, and the choice handed back to [screen]. */
internal fun pickFriend(screen: Activity, name: String) {
    // The shadow only records the request; the picker is launched by hand from its intent.
    val request = shadowOf(screen).nextStartedActivityForResult
    val picker = AppStart.launch<Activity>(request.intent).get()
    var row = await { picker.window.decorView.find(name) }
    // find may return a text view inside the row. Climbing parents until the direct child of the
    // RecyclerView gives the row itself, whose click selects the friend.
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
    picker.requireViewById<View>(R.id.bt_ok).performClick()
    // Hands the picker's result code and intent back as the system would. It must come after the
    // OK click, which sets that result.
    shadowOf(screen).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}
