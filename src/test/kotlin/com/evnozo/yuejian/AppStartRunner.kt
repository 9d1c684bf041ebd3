package com.evnozo.yuejian

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.bootstrap.AppConfig
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.widget.view.widget.BottomNavigation.view.BottomNavigation
import android.view.View
import app.login.sms.SmsLoginFragment
import com.evnozo.yuejian.login.activity.ValidateCodeActivity
import gateway.StandInGateway
import gateway.await
import org.robolectric.Shadows.shadowOf
import network.NetworkConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in gateway, points the app's own base-URL setting at it,
 * launches the launcher activity as Android would and lets the app run its start (privacy consent, welcome,
 * the main screen with its login dialog, a returning user's SMS login, then its tabs), writing a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRunner {
    @Test
    fun startTheApp() {
        val gateway = StandInGateway().start()
        try {
            val app = RuntimeEnvironment.getApplication()
            PreferenceUtils.put("custom_base_url", gateway.baseUrl)
            PreferenceUtils.put("custom_webhook_base_url", gateway.baseUrl)
            NetworkConfig.customBaseUrl = gateway.baseUrl
            AppConfig.switchEnvironment("prod", app)

            val splash = AppStart.launch<FragmentActivity>(AppStart.launcherIntent()).get()
            AppStart.screenshot(splash, "1-splash-privacy")
            val privacy = splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment
            AppStart.tap(privacy.requireView().findViewById(R.id.tvPrivacyDialogAgree)!!)
            AppStart.idle()
            AppStart.idle(1500)

            val welcome = AppStart.follow(splash)!!.get()
            AppStart.screenshot(welcome, "2-welcome")
            AppStart.tap(welcome.findViewById(R.id.lottie_view_bt)!!)

            val mainStart = AppStart.follow(welcome)!!
            val main = mainStart.get() as MainActivity
            AppStart.idle(1000)
            AppStart.screenshot(main, "3-main-login")
            // A returning user logs in from the dialog: phone, agreement, the SMS code the stand-in sent.
            val phone = "13800138000"
            gateway.registerUser(phone, "月见")
            val form = (main.supportFragmentManager.findFragmentByTag("LoginDialog") as DialogFragment)
                .childFragmentManager.fragments.filterIsInstance<SmsLoginFragment>().single()
            form.mBinding.etAccount.setText(phone)
            AppStart.tap(form.mBinding.tvNext)
            AppStart.idle()
            (form.childFragmentManager.findFragmentByTag("AgreementDialog") as DialogFragment).requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
            val code = AppStart.launch<ValidateCodeActivity>(await { shadowOf(main).nextStartedActivity }).get()
            AppStart.screenshot(code, "3-login-code")
            code.binding.verifyEditText.setText(gateway.lastCode(phone))
            await { code.isFinishing.takeIf { it } }
            // The code screen brings the main screen back (singleTask: its new intent) to reload its tabs.
            mainStart.newIntent(await { shadowOf(code).nextStartedActivity })
            AppStart.idle(1000)
            AppStart.screenshot(main, "3-main-home")
            // The other tabs, as a tap on the tab bar selects them (the centre one is the consult button; Diary is the last).
            val tabs = main.findViewById<BottomNavigation>(R.id.bottom_navigation_bar)!!.navigationLayout
            for ((position, name) in listOf(1 to "4-main-insight", 4 to "5-main-diary", 3 to "6-main-mine")) {
                tabs.getChildAt(position).performClick()
                AppStart.idle(1000)
                AppStart.screenshot(main, name)
            }
        } finally {
            gateway.stop()
        }
    }
}
