/*
 * Drives the star-coin exchange dialog end to end under Robolectric, against a gateway started
 * logged in before each test and stopped after it. The first test grants chart cards and opens the
 * dialog on a bare FragmentActivity. It checks the figures shown, confirms, and then checks the
 * toast, the total passed to onConfirm, the dialog's removal and the coins the gateway recorded; a
 * second opening then finds nothing to exchange. The second test launches MainActivity twice and
 * checks that the dialog appears only when cards exist, and that showing it clears the preference
 * flag.
 */
package app.diary.edit

import android.app.Application
import android.content.Intent
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.main.activity.MainActivity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.R
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Turning left-over chart cards into star coins through the dialog MainActivity shows, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class AstroTransformCoinJobTest {
    /**
     * Rebuilt for every test, so cards and coins granted in one test never reach another.
     */
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        // The theme is set before any view is inflated, so the dialog's layouts can resolve the
        // app's theme attributes.
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        // After this, LoginUtils.accountId names the logged-in account, and the gateway.diary
        // calls use it as their key.
        gateway = startGatewayLoggedIn("13800138003")
    }

    @After
    fun tearDown() = gateway.stop()

    private fun open(activity: FragmentActivity): AstroTransformCoinDialog {
        // show commits the fragment transaction without running it, so the main looper is idled
        // before the caller touches requireView.
        val dialog = AstroTransformCoinDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun theCardsAreShownThenExchangedOnceIntoCoins() {
        // Three cards worth 30 coins plus 5 given on top: they appear below as tvNumber "3",
        // tvExchange "30" and the extra line with 5, and the confirmed total is 30 + 5 = 35.
        gateway.diary.grantChartCards(LoginUtils.accountId, 3, 30, 5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed: Double? = null
        val dialog = open(activity).also { it.onConfirm = { total -> confirmed = total } }
        val view = dialog.requireView()
        // The dialog fills its figures from a gateway reply, so await polls until the count reads
        // "3"; takeIf yields null until then.
        assertEquals("3", await { view.requireViewById<TextView>(R.id.tvNumber).text.toString().takeIf { it == "3" } })
        assertEquals("30", view.requireViewById<TextView>(R.id.tvExchange).text.toString())
        assertEquals("含5星币额外赠送", view.requireViewById<TextView>(R.id.tvGiveNumber).text.toString())
        // The numbers stand in a sentence: the labels around them are in the dialog's layout.
        val sentence = listOf(R.id.tvDes, R.id.tvNumber, R.id.tvDes1, R.id.tvExchange, R.id.tvSubDes)
        assertEquals("你的3张星盘卡可转换为30星币", sentence.joinToString("") { view.requireViewById<TextView>(it).text })

        view.requireViewById<TextView>(R.id.tvTransform).performClick()
        assertEquals("转换成功", await { ShadowToast.getTextOfLatestToast() })
        // The total handed to onConfirm includes the gift: 30 exchanged + 5 given = 35.0, compared
        // with zero tolerance.
        assertEquals(35.0, confirmed!!, 0.0)
        assertNull(activity.supportFragmentManager.findFragmentByTag("AstroTransformCoinDialog"))
        // The gateway keeps the exchanged coins and the given coins apart, as [30, 5].
        assertArrayEquals(intArrayOf(30, 5), gateway.diary.coins(LoginUtils.accountId))

        // Nothing is left to exchange: the refusal is shown and the dialog stays open for cancel.
        ShadowToast.reset()
        // The dialog is opened again after the exchange, when the account holds no cards.
        val again = open(activity)
        again.requireView().requireViewById<TextView>(R.id.tvTransform).performClick()
        assertEquals("没有可转换的星盘卡", await { ShadowToast.getTextOfLatestToast() })
        assertTrue(again.isAdded)
        // The counts are unchanged from the first exchange, so the refused click credited nothing.
        assertArrayEquals(intArrayOf(30, 5), gateway.diary.coins(LoginUtils.accountId))
    }

    @Test
    fun theMainScreenOffersTheExchangeOnceAfterTheUpdateCheck() {
        // Each call launches a new MainActivity, so each launch runs its start-up checks again.
        fun start() = AppStart.launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        // No cards to exchange: the main screen opens without the offer, which stays due.
        val empty = start()
        // The test waits until the main screen has asked for the exchangeable set. Only then does
        // the missing dialog show that it was withheld, and not merely that it had not been asked
        // for yet.
        await { "GET /api/gateway/xing_coin_exchangeable_set".takeIf { p -> gateway.requests().any { it.startsWith(p) } } }
        assertNull(empty.supportFragmentManager.findFragmentByTag("AstroTransformCoinDialog"))
        assertTrue(PreferenceUtils.getBoolean("key_first_astro_coin", true))

        // With cards, the app's up-to-date answer leads to the dialog; it is offered once.
        gateway.diary.grantChartCards(LoginUtils.accountId, 2, 20, 0)
        val main = start()
        // The cast is to a nullable type so that await keeps polling while the fragment is still
        // absent.
        val dialog = await { main.supportFragmentManager.findFragmentByTag("AstroTransformCoinDialog") as AstroTransformCoinDialog? }
        // Showing the dialog turns the flag off, and this is what keeps the offer to a single
        // time.
        assertFalse(PreferenceUtils.getBoolean("key_first_astro_coin", true))
        dialog.requireView().requireViewById<TextView>(R.id.tvTransform).performClick()
        assertEquals("转换成功", await { ShadowToast.getTextOfLatestToast() })
        assertArrayEquals(intArrayOf(20, 0), gateway.diary.coins(LoginUtils.accountId))
    }
}
