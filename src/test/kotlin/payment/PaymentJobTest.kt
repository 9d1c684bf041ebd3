/*
 * Robolectric tests that open the purchase dialog through PaymentDialog.createPaymentDialog from a
 * fragment in a FragmentActivity, against a local gateway that setUp starts with a logged-in phone
 * number and tearDown stops. Each test passes eight callbacks that copy what they receive (the
 * preorder or its error, whether the payment app launched, each status check, the delivery) into
 * local variables. Each test then uses await until a variable is set. The tests read and change
 * gateway.payment.orders to see or drive the server's order state, and read the dialog's views for
 * the retry state.
 */
package payment

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.R
import com.evnozo.yuejian.bean.OnlinePaymentBeanNew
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The payment engine (buying VIP, consultation keys and star coins) as a purchase screen starts it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobTest {
    /**
     * Replaced in each setUp; the tests reach its payment orders directly.
     */
    private lateinit var gateway: StandInGateway

    /**
     * Gives the dialog a real fragment to attach to; its view is an empty FrameLayout.
     */
    class Host : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Before
    fun setUp() {
        // Set before any dialog is built, so the dialog's layout inflates with the app's theme.
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138031")
    }

    @After
    fun tearDown() = gateway.stop()

    /**
     * setup() runs the activity to resumed, and commitNow adds the fragment at once, so it is
     * attached before the dialog is created.
     */
    private fun host(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return Host().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun aCoinOrderIsDeliveredOnlyOnceTheServerHasProcessedIt() {
        var preorder: OnlinePaymentBeanNew? = null
        var delivered: String? = null
        val checks = mutableListOf<Boolean>()
        // The last callback writes "channel status", so a delivered coin order reads "xing_coin
        // PROCESSED".
        val dialog = PaymentDialog.createPaymentDialog(host(), "xing_coin:60", "xing_coin", {}, { order, _ -> preorder = order },
            { _, _ -> }, { _, _ -> }, { success, _, _ -> checks += success }, { channel, result -> delivered = "$channel ${result?.status}" })
        // Blocks until the preorder callback has given an order, whose id keys the gateway's order
        // map.
        val orderId = await { preorder?.orderId }

        // The order stays unpaid: the polls answer "not processed" and nothing is delivered.
        Thread.sleep(2500)
        // Runs the main-thread work posted during the wait, so any delivery would already have
        // happened.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(delivered)
        assertTrue(dialog.isShowing)

        // Test only: the stand-in's order is marked processed, as the server would after payment.
        gateway.payment.orders[orderId]!!["status"] = "PROCESSED"
        // The paid state stays in view for two seconds before it is delivered.
        assertEquals("xing_coin PROCESSED", await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); delivered })
        // Only one check result reached the callback, and it was a success; the polls before it
        // reported nothing.
        assertEquals(listOf(true), checks)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun withoutWeChatTheOrderStaysUnpaidAndTheRetryStateShows() {
        var launched: Boolean? = null
        // Pay type "1" is stored on the order as wechat_pay (checked below).
        val dialog = PaymentDialog.createPaymentDialog(host(), "membership_vip_12", "1", {}, { _, _ -> },
            { success, _ -> launched = success }, { _, _ -> }, { _, _, _ -> }, { _, _ -> })
        // With no WeChat app present, the launch callback reports false.
        assertEquals(false, await { launched })
        // single() also proves that exactly one preorder was made before the launch failed.
        val order = gateway.payment.orders.values.single()
        assertEquals("wechat_pay", order["payType"])
        assertEquals("PENDING", order["status"])
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.paymentRetryContainer)!!.visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_payment_failed),
            dialog.findViewById<android.widget.TextView>(R.id.paymentTitle)!!.text.toString())
    }

    @Test
    fun aRefusedPreorderShowsRetryAndReportsTheError() {
        var error: String? = null
        // An empty product id makes the gateway refuse the preorder; the error code is kept only
        // when no order came back.
        val dialog = PaymentDialog.createPaymentDialog(host(), "", "alipay", {}, { order, e -> if (order == null) error = e?.code },
            { _, _ -> }, { _, _ -> }, { _, _, _ -> }, { _, _ -> })
        assertEquals("C_BAD_REQUEST", await { error })
        assertTrue(gateway.payment.orders.isEmpty())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.paymentRetryContainer)!!.visibility)
    }

    @Test
    fun aPreorderRefusedWhileTheUserIsAwayShowsRetryOnReturn() {
        // The controller is kept so the test can pause and resume the activity.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = Host().also { screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        var error: String? = null
        val dialog = PaymentDialog.createPaymentDialog(host, "", "alipay", {}, { order, e -> if (order == null) error = e?.code },
            { _, _ -> }, { _, _ -> }, { _, _, _ -> }, { _, _ -> })
        // Paused before the refusal arrives, so the retry state must show once the screen comes
        // back.
        screen.pause()
        assertEquals("C_BAD_REQUEST", await { error })
        screen.resume()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.paymentRetryContainer)!!.visibility)
    }
}
