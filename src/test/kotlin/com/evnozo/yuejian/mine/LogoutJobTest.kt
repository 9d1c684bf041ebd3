/*
 * Checks logout from Settings and the quick re-login that follows. The test puts today's date into
 * the fortune cache, opens Settings through the Mine tab and taps log out. It then expects the
 * login state cleared, the cache preferences empty, and a MainActivity start carrying
 * FLAG_ACTIVITY_CLEAR_TASK. That intent is launched as a fresh main screen. Its quick-login dialog
 * must show the saved nickname and, after the checkbox and bottom button are tapped, bring back
 * the same account id.
 */
package com.evnozo.yuejian.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evnozo.yuejian.R
import com.evnozo.yuejian.main.activity.MainActivity
import com.evnozo.yuejian.widget.FortuneCache
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.await
import gateway.startGatewayLoggedIn
import login.dialog.LoginDialogFragment
import login.dialog.QuickLoginDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.evnozo.yuejian.AppStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logging out from Settings: the session and the widgets' fortune cache go, and the app
 * restarts on the main screen, which offers quick re-login. Settings is reached from the Mine tab after a start
 * from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {
    private lateinit var gateway: StandInGateway

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().setTheme(R.style.Theme_TarotYueJian)
        gateway = startGatewayLoggedIn("13800138008")
    }

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun logoutClearsTheSessionAndTheFortuneCacheAndRestartsOnMain() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the entry at once, so the cache is known to be non-empty before logout
        // clears it.
        FortuneCache.getPreferences(app).edit().putString("cache_date", FortuneCache.today()).commit()
        assertTrue(LoginUtils.isLogin())
        // Kept so the id after quick re-login can be compared with it.
        val id = LoginUtils.accountId

        val main = startMain()
        main.openMine().requireView().findViewById<View>(R.id.root_setting)!!.performClick()
        val settings = AppStart.follow(main)!!.get()
        assertEquals(SettingActivity::class.java, settings.javaClass)
        settings.findViewById<View>(R.id.log_out)!!.performClick()

        assertFalse(LoginUtils.isLogin())
        assertTrue(FortuneCache.getPreferences(app).all.isEmpty())
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // Masking with the flag ignores any other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // The restarted main screen offers quick re-login with the name the Mine tab saved.
        LoginDialogFragment.dismiss()
        val again = AppStart.launch<MainActivity>(started).get()
        // The dialog is added by tag after the launch, so await retries until it is found.
        val quick = await { again.supportFragmentManager.findFragmentByTag("QuickLoginDialog") as? QuickLoginDialog }
        assertEquals("月见", quick.requireView().findViewById<TextView>(R.id.tv_3)!!.text.toString())
        quick.requireView().findViewById<View>(R.id.checkbox)!!.performClick()
        quick.requireView().findViewById<View>(R.id.tv_bottom)!!.performClick()
        // await retries until accountId is non-null again, then compares it with the id saved
        // before logout.
        assertEquals(id, await { LoginUtils.accountId })
    }
}
