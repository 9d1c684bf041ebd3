package com.evnozo.yuejian.login

import android.view.View
import app.login.sms.SmsLoginFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import com.evnozo.yuejian.mine.startGateway
import com.evnozo.yuejian.mine.startMain
import com.synonor.common.utils.LoginUtils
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job B1 from the start: the login dialog the main screen shows to a logged-out user, the code screen, the session. */
@RunWith(RobolectricTestRunner::class)
class LoginDialogJobTest {
    private lateinit var gateway: StandInGateway
    private val phone = "13800138007"

    @Before
    fun setUp() {
        gateway = startGateway()
        gateway.registerUser(phone, "月见")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun b1_phoneAgreementAndCodeLogInFromTheDialogOnStart() {
        val main = startMain()
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment
        val form = dialog.childFragmentManager.fragments.filterIsInstance<SmsLoginFragment>().single()

        // A number that is not a mobile number sends nothing.
        form.mBinding.etAccount.setText("1234")
        form.mBinding.tvNext.performClick()
        AppStart.idle()
        assertEquals(main.getString(R.string.plz_input_correct_phone_number), ShadowToast.getTextOfLatestToast())
        assertNull(gateway.lastCode(phone))

        // Unticked agreement: the confirmation comes first; agreeing ticks it and sends the code.
        form.mBinding.etAccount.setText(phone)
        form.mBinding.tvNext.performClick()
        AppStart.idle()
        assertNull(gateway.lastCode(phone))
        val agreement = form.childFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog
        agreement.requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
        val started = await { shadowOf(main).nextStartedActivity }
        assertTrue(form.isAgreementChecked())
        assertEquals(ValidateCodeActivity::class.java.name, started.component?.className)

        // A wrong code shows the server's error and keeps the user logged out; the right one logs
        // in, closes the code screen and the dialog.
        val code = gateway.lastCode(phone)!!
        val screen = AppStart.launch<ValidateCodeActivity>(started).get()
        screen.binding.verifyEditText.setText(if (code == "000000") "111111" else "000000")
        assertEquals("验证码错误", await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } })
        assertFalse(LoginUtils.isLogin())
        Thread.sleep(600) // the button takes one tap per half second (MultipleClickUtil)
        screen.binding.verifyEditText.setText(code)
        await { screen.isFinishing.takeIf { it } }
        assertTrue(LoginUtils.isLogin())
        assertEquals("月见", LoginUtils.userName)
        AppStart.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("LoginDialog"))
    }

    @Test
    fun b2_weChatLoginWithoutWeChatInstalledAsksToInstallItAndLogsNoOneIn() {
        val main = startMain()
        val dialog = main.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment
        dialog.requireView().findViewById<View>(R.id.third_login)!!.performClick()
        AppStart.idle()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginUtils.isLogin())
        assertTrue(dialog.isAdded)
    }
}
