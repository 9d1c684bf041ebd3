/*
 * Drives the login flows that a logged-out user meets on the main screen, against a local gateway
 * with one registered phone. The first test goes through the SMS form inside LoginDialogFragment:
 * number validation, the agreement confirmation, a wrong code and then the right one, and the main
 * screen's reload. The second registers a package under WeChat's name, signed with WECHAT_CERT. It
 * replays WeChat's auth answer through the OpenSDK channel to WXEntryActivity, then binds a phone
 * to the new account through the same code screen. Codes are read back with the gateway's
 * lastCode.
 */
package com.evnozo.yuejian.login

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.TextView
import adapter.HomeAdapter
import androidx.test.platform.app.InstrumentationRegistry
import app.login.sms.SmsLoginFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.login.activity.SetPhoneNumActivity
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.main.activity.ProfileActivity
import com.evnozo.yuejian.mine.startGateway
import com.evnozo.yuejian.mine.startMain
import com.evnozo.yuejian.wxapi.WXEntryActivity
import com.synonor.common.utils.LoginUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import gateway.StandInGateway
import gateway.await
import login.dialog.AgreementDialog
import login.dialog.LoginDialogFragment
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

/** From the start: the login dialog the main screen shows to a logged-out user, its code and WeChat sign-ins. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogJobTest {
    /**
     * Set again for each test in setUp and stopped in tearDown, so no test reuses another's
     * server.
     */
    private lateinit var gateway: StandInGateway
    /**
     * The only number the gateway registers; the code login logs into this account, whose name 352
     * checks.
     */
    private val phone = "13800138007"

    @Before
    fun setUp() {
        // Unlike startGatewayLoggedIn, this leaves the app logged out, which is what makes the
        // main screen show LoginDialog.
        gateway = startGateway()
        // Registering the number first means the code login reaches an existing account named 月见
        // rather than creating one.
        gateway.registerUser(phone, "月见")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun phoneAgreementAndCodeLogInFromTheDialogOnStart() {
        val main = startMain()
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment
        // single() fails the test unless the dialog holds exactly one SMS form.
        val form = dialog.childFragmentManager.fragments.filterIsInstance<SmsLoginFragment>().single()

        // A number that is not a mobile number sends nothing.
        form.mBinding.etAccount.setText("1234")
        form.mBinding.tvNext.performClick()
        // Runs the main looper so the toast is posted before the next line reads it.
        AppStart.idle()
        assertEquals(main.getString(R.string.plz_input_correct_phone_number), ShadowToast.getTextOfLatestToast())
        // No code is on record for the registered number, so the invalid number reached no send.
        assertNull(gateway.lastCode(phone))

        // Unticked agreement: the confirmation comes first; agreeing ticks it and sends the code.
        form.mBinding.etAccount.setText(phone)
        form.mBinding.tvNext.performClick()
        AppStart.idle()
        // Still no code: with the agreement unticked, the tap only opens the confirmation, found
        // next by its tag.
        assertNull(gateway.lastCode(phone))
        val agreement = form.childFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog
        agreement.requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
        // The code screen starts only after agreeing leads to a send, so the test polls until a
        // start is recorded.
        val started = await { shadowOf(main).nextStartedActivity }
        assertTrue(form.isAgreementChecked())
        assertEquals(ValidateCodeActivity::class.java.name, started.component?.className)

        // A wrong code shows the server's error and keeps the user logged out; the right one logs
        // in, closes the code screen and the dialog.
        val code = gateway.lastCode(phone)!!
        val screen = AppStart.launch<ValidateCodeActivity>(started).get()
        // Picks a code that is sure to differ from the sent one: 111111 if the gateway happened to
        // send 000000, otherwise 000000. Setting the text is enough to submit it.
        screen.binding.verifyEditText.setText(if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } })
        assertFalse(LoginUtils.isLogin())
        Thread.sleep(600) // the button takes one tap per half second (MultipleClickUtil)
        screen.binding.verifyEditText.setText(code)
        // The code screen finishing is the sign that the login succeeded; the login state is
        // checked only after that.
        await { screen.isFinishing.takeIf { it } }
        assertTrue(LoginUtils.isLogin())
        assertEquals("月见", LoginUtils.userName)
        // Idling lets the dialog's removal be committed before its tag is looked up.
        AppStart.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("LoginDialog"))
        // It brings the main screen back (singleTask: a new intent) to reload its tabs for the account:
        // the home's fortune card shows the day's reading in place of the logged-out prompt.
        val back = await { shadowOf(screen).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, back.component?.className)
        // Robolectric only records the start, so the test hands the intent to onNewIntent itself,
        // as the system does for a singleTask activity already on top.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back)
        // Polled because the home adapter's pager may not be there right after onNewIntent.
        val pager = await { (main.homeFragment!!.adapter as HomeAdapter).viewPager }
        await { pager.findViewById<TextView>(R.id.tv_title)?.takeIf { it.isShown && it.text.startsWith("日运 ") } }
    }

    /** WeChat on the phone, as its OpenSDK recognises it: the package, signed with WeChat's certificate (the SDK's own constant). */
    private fun installWeChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature(WECHAT_CERT))
        })
    }

    @Test
    fun weChatSignInNeedsTheAppThenItsCodeLogsInAndANewAccountBindsAPhone() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMain()
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment
        dialog.requireView().findViewById<View>(R.id.third_login)!!.performClick()
        AppStart.idle()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtils.isLogin())

        // With WeChat there, the entry (once the agreement is accepted) asks it for an auth code.
        installWeChat()
        // Drains starts already recorded on the application, so that 391 sees only what the WeChat
        // tap leads to.
        while (shadowOf(app).nextStartedActivity != null) continue
        dialog.requireView().findViewById<View>(R.id.third_login)!!.performClick()
        // With WeChat now installed, the tap opens the agreement confirmation first; the auth
        // request goes out only after agreeing.
        AppStart.idle()
        (dialog.childFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog)
            .requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
        val ask = await { shadowOf(app).nextStartedActivity }
        assertEquals("com.tencent.mm", ask.component?.packageName)
        // SendAuth.Req is rebuilt from the intent's extras to read back the scope that the app
        // asked for.
        assertEquals("snsapi_userinfo", SendAuth.Req(ask.extras).scope)

        // WeChat answers the app's entry activity with the code; the new account has no phone yet.
        val resp = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" }
        val answer = Bundle().also { resp.toBundle(it) }.apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // Sends the bundle to the app's own package through the SDK's channel, the way WeChat
        // answers. The resulting start is only recorded, so 399 launches WXEntryActivity from it.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = answer })
        val entry = AppStart.launch<WXEntryActivity>(shadowOf(app).nextStartedActivity).get()
        // The entry trades the code with the gateway; an account with no phone is sent on to
        // SetPhoneNumActivity, which is awaited here.
        val setPhone = AppStart.launch<SetPhoneNumActivity>(await { shadowOf(entry).nextStartedActivity }).get()
        assertTrue(entry.isFinishing)
        // The login already holds a bearer token before any phone is bound.
        assertTrue(LoginUtils.token.startsWith("Bearer "))

        val number = "13900139007"
        setPhone.findViewById<TextView>(R.id.et_account)!!.text = number
        setPhone.findViewById<View>(R.id.tv_next)!!.performClick()
        val screen = AppStart.launch<ValidateCodeActivity>(await { shadowOf(setPhone).nextStartedActivity }).get()
        // Binding uses the same code screen as login, with the code that the gateway recorded for
        // the new number.
        screen.binding.verifyEditText.setText(gateway.lastCode(number))
        await { screen.isFinishing.takeIf { it } }
        assertEquals(number, LoginUtils.accountPhone)
        // Both the binding form and the code screen close once the number is set.
        assertTrue(setPhone.isFinishing)
        // Bound, the new account goes on to create its profile.
        assertEquals(ProfileActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component?.className)
    }

    /**
     * Signature takes the certificate as a hex string, so the constant is kept in that form and
     * split over several lines.
     */
    private companion object {
        const val WECHAT_CERT =
            "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813" +
            "094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f67792853" +
            "68656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263" +
            "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17" +
            "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713" +
            "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d" +
            "69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365" +
            "6e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13" +
            "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdc" +
            "acc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302" +
            "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd" +
            "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e" +
            "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
