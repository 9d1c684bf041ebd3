/*
 * Tests the phone-number change for a logged-in account. changeTo opens SetPhoneNumActivity in
 * change mode, submits the new number and launches the code screen that it starts; Robolectric
 * only records starts, so each screen is launched by hand. The first test enters the gateway's
 * code for the new number and checks that the number changes while the account id stays the same.
 * The second lets the resend countdown run out, stops the gateway, and checks that the resend
 * button is enabled again after the failed request.
 */
package com.evnozo.yuejian.login

import android.content.Intent
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.login.activity.SetPhoneNumActivity
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Changing the account's phone number with a code sent to the new number. */
@RunWith(RobolectricTestRunner::class)
class SetPhoneJobTest {
    private lateinit var gateway: StandInGateway
    private val old = "13800138012"

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn(old)
    }

    @After
    fun tearDown() = gateway.stop()

    private fun changeTo(phone: String): ValidateCodeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SetPhoneNumActivity::class.java)
            .putExtra("VERIFY_CODE_TYPE", "updateAuthorization")
        val form = AppStart.launch<SetPhoneNumActivity>(intent).get()
        form.findViewById<com.synonor.common.widget.view.widget.clearEditText.ClearEditText>(com.evnozo.yuejian.R.id.et_account)!!.setText(phone)
        form.findViewById<android.view.View>(com.evnozo.yuejian.R.id.tv_next)!!.performClick()
        val started = await { org.robolectric.Shadows.shadowOf(form).nextStartedActivity }
        return AppStart.launch<ValidateCodeActivity>(started).get()
    }

    @Test
    fun theNewNumberReplacesTheOldOnceItsCodeIsEntered() {
        val id = LoginUtils.accountId
        val screen = changeTo("13900139012")
        screen.binding.verifyEditText.setText(gateway.lastCode("13900139012"))
        await { screen.isFinishing.takeIf { it } }
        assertEquals("13900139012", LoginUtils.accountPhone)
        // An unchanged id shows that the same account got the new number rather than a new account
        // being made.
        assertEquals(id, LoginUtils.accountId)
    }

    @Test
    fun aResendThatFailsLeavesTheResendButtonToTapAgain() {
        val screen = changeTo("13900139013")
        // The first code's countdown runs out.
        AppStart.idle(61_000)
        val resend = screen.binding.btRetrySend
        assertTrue(resend.isEnabled)
        // The network is gone when the user asks for a new code.
        gateway.stop()
        resend.performClick()
        await { resend.takeIf { it.isEnabled } }
    }
}
