package com.evnozo.yuejian.vip

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.vip3.VipFragment
import com.evnozo.yuejian.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job M2 (buy VIP) from the membership centre, against the stand-in gateway: orders stay unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPurchaseJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138033")
        gateway.payment.products["membership_vip"] = mutableListOf(
            mapOf("id" to "membership_vip:1", "type" to "membership_vip", "name" to "1个月", "price" to 30, "quantity" to 1),
            mapOf("id" to "membership_vip:12", "type" to "membership_vip", "name" to "12个月", "price" to 198, "quantity" to 12)
        )
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun m2_theVipPageListsItsProductsAndBuyingMakesAnUnpaidOrderForTheChosenOne() {
        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VipFragment>()
            .first { it.currentCenterType == VipCenterType.VIP }
        val list = page.requireView().findViewById<RecyclerView>(R.id.productRecyclerView)
        // The SVIP type has no products here, and the VIP page shows its two, 12 months first.
        await { list!!.adapter!!.itemCount.takeIf { it == 2 } }

        page.requireView().findViewById<View>(R.id.btOpen)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val order = await { gateway.payment.orders.values.singleOrNull() }
        assertEquals("membership_vip:12", order["skuId"])
        assertEquals("wechat_pay", order["payType"])
        assertEquals("PENDING", order["status"])
    }
}
