package com.evnozo.yuejian.mine

import android.app.Activity
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import app.diary.detail.PersonalFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.main.activity.MainActivity
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import gateway.freshProcess
import login.dialog.LoginDialogFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Starts the stand-in gateway logged out and points the app's own base-URL setting at it. */
fun startGateway(): StandInGateway {
    freshProcess()
    val gateway = StandInGateway().start()
    val app = RuntimeEnvironment.getApplication()
    AppContext.init(app)
    PreferenceUtils.put("custom_base_url", gateway.baseUrl)
    AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
    NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
    LoginUtils.logout()
    return gateway
}

/** A later start from the launcher (consent and welcome done before): splash, then the main screen. */
fun startMain(): MainActivity = launchMain().get()

/** [startMain], with the main screen's controller, for a test that pauses and resumes it. */
@Suppress("UNCHECKED_CAST")
fun launchMain(): ActivityController<MainActivity> {
    PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
    PreferenceUtils.putBoolean("is_first_start", false)
    // The dialog's one-at-a-time flag is process-wide; an earlier test's activity may have left it set.
    LoginDialogFragment.dismiss()
    val splash = AppStart.launch<Activity>(AppStart.launcherIntent()).get()
    AppStart.idle(1500)
    return AppStart.follow(splash) as ActivityController<MainActivity>
}

/** The Mine tab, as a tap on its icon in the tab bar (the fourth) shows it. */
fun MainActivity.openMine(): PersonalFragment {
    binding.bottomNavigationBar.navigationLayout.getChildAt(3).performClick()
    AppStart.idle(1000)
    return supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single { it.view != null }
}
