/*
 * Buys a coin pack from the wallet's recharge tab and checks that this only creates a pending
 * order. The test switches to tab 1 and waits for the recharge fragment's list to hold three
 * packs. It lays the list out at a fixed 1080 by 1920 so its rows exist, then checks each pack's
 * count and price. It picks the second pack and the Alipay channel and confirms. The gateway must
 * then hold a single order for 300 coins, still PENDING, with the coin balance at 0.
 */
package com.evnozo.yuejian.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evnozo.yuejian.AppStart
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Recharging star coins (choosing a channel) from the Mine tab's wallet, against the stand-in gateway: orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RechargeJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138055")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun aChosenAmountAndChannelMakeAnUnpaidOrderAndTheBalanceStays() {
        // MineTab with no argument builds the main screen itself and waits until the Mine tab has
        // loaded.
        val wallet = MineTab().open(R.id.my_wallet) as WalletActivity
        val pager = wallet.findViewById<ViewPager>(R.id.viewPager)!!
        val tabs = wallet.findViewById<CommonTabLayout4>(R.id.tabLayout)!!
        AppStart.tap(tabs.getTitleView(1))
        assertEquals(1, pager.currentItem)
        val page = wallet.supportFragmentManager.fragments.first { it is app.selrinor.SelriNorRechargeFragment }.requireView()
        // The stand-in's shop as it starts: its three coin packs.
        val list = await { page.findViewById<RecyclerView>(R.id.recyclerView)!!.takeIf { it.adapter?.itemCount == 3 } }
        assertEquals("0", page.findViewById<TextView>(R.id.tvBalance)!!.text.toString())
        AppStart.idle(1000)
        AppStart.screenshot(wallet, "star-coin")
        // Forcing measure and layout makes the RecyclerView create its rows, which getChildAt then
        // reads by index 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("60 售价6元", "300 售价30元", "680 售价68元"), (0 until 3).map { i ->
            listOf(R.id.tv_count, R.id.tv_price).joinToString(" ") { list.getChildAt(i).findViewById<TextView>(it)!!.text } })
        // Child 1 is the 300-coin pack, which matches the skuId expected below.
        list.getChildAt(1).performClick()
        page.findViewById<View>(R.id.groupPayALi)!!.performClick()
        page.findViewById<View>(R.id.btSureBuy)!!.performClick()
        AppStart.idle()
        // singleOrNull stays null until exactly one order exists, so the await keeps waiting if
        // there are none or more than one.
        val order = await { gateway.payment.orders.values.singleOrNull() }
        assertEquals(listOf("xing_coin:300", "alipay", "PENDING"), listOf(order["skuId"], order["payType"], order["status"]))
        // The order is still pending, so the coin balance is unchanged.
        assertEquals(0, gateway.payment.coins(LoginUtils.accountId!!))
        AppStart.tap(tabs.getTitleView(0))
        assertEquals(0, pager.currentItem)
    }
}
