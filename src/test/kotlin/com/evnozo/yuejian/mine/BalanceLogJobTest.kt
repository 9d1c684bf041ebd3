/*
 * Makes real balance changes through the app's own network service, then walks from the Mine tab's
 * wallet to the account-detail screen and checks each tab's list. The setup redeems a code for
 * five keys, turns granted chart cards into coins, and runs one consultation that costs a key.
 * adapterOf searches a page's view tree depth-first for a RecyclerView with an
 * AccountDetailAdapter, and the test reads that adapter's data instead of the rendered rows.
 */
package com.evnozo.yuejian.mine

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.auth.NetworkServiceInitializer
import app.bootstrap.FormBodyBuilder
import app.ui.adapter3.AccountDetailAdapter
import com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd
import com.evnozo.yuejian.bean.ConsultationV1ConversationInput
import com.evnozo.yuejian.mine.redemption.RedemptionCodeClaimCmd
import com.evnozo.yuejian.R
import com.synonor.common.utils.LoginUtils
import com.synonor.tablayout.CommonTabLayout4
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.evnozo.yuejian.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The balance history, by tab, from the wallet's 明细, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BalanceLogJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138006")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * A RecyclerView with another adapter type yields null without its children being searched,
     * and the search then goes on with its siblings.
     */
    private fun adapterOf(page: View): AccountDetailAdapter? = when (page) {
        is RecyclerView -> page.adapter as? AccountDetailAdapter
        is ViewGroup -> (0 until page.childCount).firstNotNullOfOrNull { adapterOf(page.getChildAt(it)) }
        else -> null
    }

    @Test
    fun eachTabListsTheChangesOfItsLogTypeAndATabTapTurnsThePage() {
        val user = LoginUtils.accountId!!
        // What changes the balances, as the app asks for it: a redeemed code gives keys, chart cards become coins,
        // and a consultation without a free time left uses a key.
        val api = NetworkServiceInitializer.newService
        gateway.redemption.issue("MOON2026", "CONSULTING_KEY", "解惑之钥", 5)
        api.claimRedemptionCode(RedemptionCodeClaimCmd("MOON2026")).blockingFirst()
        gateway.diary.grantChartCards(user, 3, 30, 0)
        api.updateCoinAccount(FormBodyBuilder.create().add("payType", "caldelio_number").build(), "exchange").blockingFirst()
        api.analyzeConsultationV1(ConsultationAnalysisV1Cmd(input = ConsultationV1ConversationInput(query = "他还会回来吗", toolType = "TAROT")), null).blockingFirst()
        // Five redeemed keys minus the one the consultation spent gives 4.
        assertEquals(4, gateway.payment.keys(user))

        val wallet = MineTab(launchMain()).open(R.id.my_wallet) as WalletActivity
        // The key fragment loads its view later, so await retries until that view exists before
        // the detail link is looked up.
        val detail = await { wallet.supportFragmentManager.fragments.first { it is app.selrinor.TarotKeyFragment }.view }
            .findViewById<View>(R.id.tvDetail)!!
        AppStart.screenshot(wallet, "wallet-detail-link")
        AppStart.tap(detail)
        val activity = AppStart.follow(wallet)!!.get() as AccountDetailActivity
        val tabs = activity.findViewById<CommonTabLayout4>(R.id.tabLayout)!!
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(
            listOf(R.string.str_pay, R.string.str_withdraw, R.string.str_income).map { activity.getString(it) },
            (0 until tabs.tabsContainer.childCount).map { tabs.getTitleView(it).text.toString() },
        )

        // Tab 0 is the pay list, which holds only the one key spent, not the coin exchange.
        val pay = await { adapterOf(pager)?.data?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("解惑之钥" to 1), pay.map { it.stockTitle to it.quantity })

        tabs.getTitleView(2).performClick()
        assertEquals(2, pager.currentItem)
        // Several pages can be attached to the ViewPager at once, so every child's list is scanned
        // and the one holding the coin entry is taken as the income page.
        val income = await {
            (0 until pager.childCount).map { pager.getChildAt(it) }
                .mapNotNull { adapterOf(it)?.data }
                .firstOrNull { page -> page.any { it.stockTitle == "星币" } }
        }
        // The expected order puts the 30 coins from the exchange before the 5 redeemed keys.
        assertEquals(listOf("星币" to 30, "解惑之钥" to 5), income.map { it.stockTitle to it.quantity })
        // Tapping the title must move the tab bar as well as the pager.
        assertEquals(2, tabs.currentTab)
    }
}
