package app.redemption

import android.app.Application
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.R
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import login.LoginManager
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Job M8 (redeem a code) as the Mine page opens it, against the stand-in gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedemptionJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = StandInGateway().start()
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.Theme_TarotYueJian)
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
        LoginUtils.logout()
        val phone = "13800138002"
        gateway.registerUser(phone, "月见")
        var sent = false
        LoginManager.getInstance().fetchVerifyCode(false, "login", phone, null, { sent = true })
        await { sent.takeIf { it } }
        var done: Boolean? = null
        LoginManager.instance.loginWithData("phone", SMSLoginData("phone", phone, gateway.lastCode(phone)!!), { done = true }, { done = false })
        assertTrue(await { done })
    }

    @After
    fun tearDown() = gateway.stop()

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun m8_aCodeIsRedeemedOnceAndEmptyOrUnknownCodesAreRefused() {
        gateway.redemption.issue("MOON2026", "CONSULTING_KEY", "解惑之钥", 5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RedemptionCodeDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("RedemptionCodeDialog") as RedemptionCodeDialog
        val view = dialog.requireView()
        val code = view.requireViewById<EditText>(R.id.et_code)
        val confirm = view.requireViewById<android.view.View>(R.id.bt_confirm)

        // Blank input keeps the button off and sends nothing.
        code.setText("   ")
        assertFalse(confirm.isEnabled)

        code.setText("NOPE")
        confirm.performClick()
        assertEquals("兑换码无效", await { ShadowToast.getTextOfLatestToast() })
        assertTrue(dialog.isAdded)

        ShadowToast.reset()
        code.setText(" MOON2026 ")
        confirm.performClick()
        assertEquals("兑换成功，获得 5 个解惑之钥", await { ShadowToast.getTextOfLatestToast() })
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("RedemptionCodeDialog"))
        assertEquals(5, gateway.redemption.credits(LoginUtils.accountId)["CONSULTING_KEY"])

        // The same code a second time is refused as already claimed and credits nothing more.
        ShadowToast.reset()
        RedemptionCodeDialog.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val again = (activity.supportFragmentManager.findFragmentByTag("RedemptionCodeDialog") as RedemptionCodeDialog).requireView()
        again.requireViewById<EditText>(R.id.et_code).setText("MOON2026")
        again.requireViewById<android.view.View>(R.id.bt_confirm).performClick()
        assertEquals("该兑换码已被领取", await { ShadowToast.getTextOfLatestToast() })
        assertEquals(5, gateway.redemption.credits(LoginUtils.accountId)["CONSULTING_KEY"])
    }
}
