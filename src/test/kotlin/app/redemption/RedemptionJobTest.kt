/*
 * Redeems a code through the Mine tab's redemption dialog against a logged-in gateway that has
 * issued one code worth five consulting keys. Blank input keeps the button off, an unknown code is
 * refused with the dialog kept, and the padded real code is accepted and closes the dialog. After
 * that, the Mine card and the wallet's key tab both show the balance, and a second use of the code
 * credits nothing. Every dialog lives in the Mine page's child fragment manager, and toasts are
 * reset between steps so each await reads only the newest one.
 */
package app.redemption

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.selrinor.TarotKeyFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.mine.MineTab
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Redeeming a code from the Mine tab, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
class RedemptionJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        // After this, LoginUtils.accountId keys the credits the gateway records.
        gateway = startGatewayLoggedIn("13800138002")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun aCodeIsRedeemedOnceAndEmptyOrUnknownCodesAreRefused() {
        // Issues MOON2026 for 5 keys of type CONSULTING_KEY, named 解惑之钥; the success toast and the
        // Mine card both show this name and count.
        gateway.redemption.issue("MOON2026", "CONSULTING_KEY", "解惑之钥", 5)
        val tab = MineTab()
        val mine = tab.page
        // The redemption dialog is added under the Mine page's child manager, so every lookup by
        // tag goes there.
        val sheets = mine.childFragmentManager
        mine.requireView().findViewById<android.view.View>(R.id.root_exchange)!!.performClick()
        // The looper is idled so the dialog's show transaction commits before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = sheets.findFragmentByTag("RedemptionCodeDialog") as RedemptionCodeDialog
        val view = dialog.requireView()
        val code = view.requireViewById<EditText>(R.id.et_code)
        val confirm = view.requireViewById<android.view.View>(R.id.bt_confirm)

        // Blank input keeps the button off and sends nothing.
        code.setText("   ")
        assertFalse(confirm.isEnabled)

        code.setText("NOPE")
        confirm.performClick()
        assertEquals("兑换码无效", await { ShadowToast.getTextOfLatestToast() })
        // A refused code leaves the dialog open for another try.
        assertTrue(dialog.isAdded)

        // The toast is cleared so await cannot return the earlier refusal.
        ShadowToast.reset()
        // The spaces around the code do not stop it from matching the issued one.
        code.setText(" MOON2026 ")
        confirm.performClick()
        assertEquals("兑换成功，获得 5 个解惑之钥", await { ShadowToast.getTextOfLatestToast() })
        shadowOf(Looper.getMainLooper()).idle()
        // A successful redemption dismisses the dialog once the looper runs.
        assertNull(sheets.findFragmentByTag("RedemptionCodeDialog"))
        assertEquals(5, gateway.redemption.credits(LoginUtils.accountId)["CONSULTING_KEY"])
        // The keys reach the balances: the Mine tab reloads its card, and the wallet's key tab shows them.
        await { mine.requireView().findViewById<TextView>(R.id.equity_des)!!.text.toString().takeIf { it.contains("解惑之钥5") } }

        // The same code a second time is refused as already claimed and credits nothing more.
        ShadowToast.reset()
        // The first dialog has closed, so a new one is opened for the second attempt.
        mine.requireView().findViewById<android.view.View>(R.id.root_exchange)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = (sheets.findFragmentByTag("RedemptionCodeDialog") as RedemptionCodeDialog).requireView()
        again.requireViewById<EditText>(R.id.et_code).setText("MOON2026")
        again.requireViewById<android.view.View>(R.id.bt_confirm).performClick()
        assertEquals("该兑换码已被领取", await { ShadowToast.getTextOfLatestToast() })
        // The balance is still 5 after the second attempt, so the claimed code added nothing.
        assertEquals(5, gateway.redemption.credits(LoginUtils.accountId)["CONSULTING_KEY"])
        // tab.open returns the activity that the wallet entry starts, and the key fragment is
        // found among its fragments.
        val wallet = tab.open(R.id.my_wallet) as FragmentActivity
        AppStart.idle()
        val keys = wallet.supportFragmentManager.fragments.first { it is TarotKeyFragment }.requireView()
        // The key balance is filled in after a load, so await polls until it reads "5".
        await { keys.findViewById<TextView>(R.id.tvBalance)!!.text.toString().takeIf { it == "5" } }
    }
}
