/*
 * Reaches the account-deletion screen by its path through the app: Mine, Settings, account
 * security. It then confirms through the AccountSignOutDialog. The first test checks that the
 * button only toasts until the agreement is ticked. After confirmation, the gateway must record
 * exactly one deletion, for this account, and the user must be logged out. The second test has the
 * gateway hold the deletion. In that case the screen's tip must show the held time, the user must
 * stay logged in and nothing must be deleted. Each test starts its own logged-in gateway and stops
 * it afterwards.
 */
package com.evnozo.yuejian.mine

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Mine, Settings, account security, delete the account; the server's reply says whether and when. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        gateway = startGatewayLoggedIn("13800138011")
    }

    @After
    fun tearDown() = gateway.stop()

    /** The delete screen, by the path the app gives: Mine, Settings, account security, delete. */
    private fun openDeleteScreen(): FragmentActivity {
        // Each follow takes the activity started by the previous click, so the clicks must run in
        // this order.
        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_setting)!!.performClick()
        val settings = AppStart.follow(main)!!.get()
        settings.findViewById<View>(R.id.account_secure)!!.performClick()
        val security = AppStart.follow(settings)!!.get()
        security.findViewById<View>(R.id.account_signOUT)!!.performClick()
        return AppStart.follow(security)!!.get() as FragmentActivity
    }

    /**
     * The OK tap shows the confirmation dialog. The idle lets the dialog fragment be added before
     * it is looked up by its tag and its sure button is tapped.
     */
    private fun confirm(screen: FragmentActivity) {
        screen.findViewById<View>(R.id.tv_OK)!!.performClick()
        AppStart.idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("AccountSignOutDialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_sure)!!.performClick()
    }

    @Test
    fun agreedDeletionIsAskedOnceConfirmedAndLogsOut() {
        // The id is read while still logged in, to compare with what the gateway records as
        // deleted.
        val id = LoginUtils.accountId!!
        val screen = openDeleteScreen()

        // Without the agreement ticked, the button only reminds of it.
        screen.findViewById<View>(R.id.tv_OK)!!.performClick()
        assertEquals(screen.getString(R.string.mine_account_sign_out_agreement), ShadowToast.getTextOfLatestToast())
        // No delete request may have reached the gateway while the agreement is unticked.
        assertTrue(gateway.requests().none { it == "DELETE /api/gateway/v1/user" })

        screen.findViewById<View>(R.id.agreement_group_view)!!.performClick()
        confirm(screen)
        await { gateway.account.deleted.takeIf { it.isNotEmpty() } }
        await { (!LoginUtils.isLogin()).takeIf { it } }
        assertEquals(listOf(id), gateway.account.deleted)
    }

    @Test
    fun aHeldDeletionKeepsTheAccountAndTellsWhenItIsPossible() {
        // The hold is set before the screen opens, so the gateway's reply to the delete carries
        // the given time.
        gateway.account.holdDeletion(LoginUtils.accountId!!, "2027-01-01 00:00")
        val screen = openDeleteScreen()
        screen.findViewById<View>(R.id.agreement_group_view)!!.performClick()
        confirm(screen)

        val tip = screen.getString(R.string.mine_account_sign_out_logout_tip, "2027-01-01 00:00")
        // The tip is compared against the string resource formatted with the same time the hold
        // was given.
        await { screen.findViewById<android.widget.TextView>(R.id.tv_tip_des)!!.text.toString().takeIf { it == tip } }
        assertTrue(LoginUtils.isLogin())
        assertTrue(gateway.account.deleted.isEmpty())
    }
}
