/*
 * Hosts ExploreFragment in a bare FragmentActivity and reaches its tool cards, each a
 * ToolsFragment in the page's child fragment manager. The first test sets the page's question list
 * directly. With the list empty, the hot-question button only shows a toast; with one question,
 * the card opens a HotProblemListDialog among its own child fragments. The second test recreates
 * the activity and checks that every card with a view shows the text its page picks. A logged-in
 * gateway is started before each test and stopped after it.
 */
package com.evnozo.yuejian.main.fragment

import androidx.fragment.app.FragmentActivity
import app.comment.ToolsFragment
import app.dialog.HotProblemListDialog
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.QuestionBean
import gateway.StandInGateway
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The hot questions' opener: a tool card's hot-question button on the explore page. No screen hosts the page, so the test hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreHotQuestionTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800000072")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun theHotQuestionButtonOpensTheSheetOfTheLoadedQuestions_withNoneItOnlyToasts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val explore = ExploreFragment()
        // commitNow adds the page at once, so its child cards can be looked up after one idle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, explore).commitNow()
        AppStart.idle()
        val card = explore.childFragmentManager.fragments.filterIsInstance<ToolsFragment>().first()

        // The list is set on the fragment directly, with no load from the gateway, so each branch
        // of the button is chosen by this value.
        explore.friendList = arrayListOf()
        card.getBinding().btHotQuestion.performClick()
        AppStart.idle()
        assertEquals(host.getString(R.string.hot_problem_have_not_lifegame), ShadowToast.getTextOfLatestToast())
        assertTrue(card.childFragmentManager.fragments.none { it is HotProblemListDialog })

        explore.friendList = arrayListOf(QuestionBean("他还爱我吗", "TAROT"))
        card.getBinding().btHotQuestion.performClick()
        AppStart.idle()
        assertTrue(card.childFragmentManager.fragments.any { it is HotProblemListDialog })
    }

    @Test
    fun theToolCardsComeBackWithTheirOwnTextWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ExploreFragment()).commitNow()
        AppStart.idle()

        controller.recreate()
        AppStart.idle()
        val explore = controller.get().supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        // Only cards that have a view are checked after recreation.
        val cards = explore.childFragmentManager.fragments.filterIsInstance<ToolsFragment>().filter { it.view != null }
        // The page number modulo 5 picks the text from this list. For example, tag "f7" gives 7 %
        // 5 = 2, which is yuefu_des.
        val texts = listOf(R.string.tarot_day_des, R.string.sifang_des, R.string.yuefu_des, R.string.shijiu_des, R.string.star_chesss_des)
        assertTrue(cards.isNotEmpty())
        // The adapter tags each card "f" + its page; the page picks the text.
        cards.forEach { assertEquals(controller.get().getString(texts[(it.tag!!.drop(1).toLong() % 5).toInt()]), it.getBinding().tvDes.text.toString()) }
    }
}
