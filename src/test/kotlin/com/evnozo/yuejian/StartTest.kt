/*
 * Drives the app's cold start under Robolectric. The launcher activity is resolved from the
 * manifest and built with its real intent. The main looper is then advanced by hand, so delayed
 * starts happen only when a test idles it. The first test checks that the privacy dialog shows and
 * that agreeing clears the first-show preference. It also checks that nothing starts before 1500
 * ms of looper time pass. The second test presets that preference and expects no dialog but the
 * same delayed start of the welcome screen.
 */
package com.evnozo.yuejian

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.common.util.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start from the launcher, through the manifest's YApplication and SplashActivity.
 * (Disagree ends the process with exitProcess(0), which a test cannot intercept without a security
 * manager, so it is not driven here.)
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Compared as a class-name string, so the welcome activity's class need not be referenced
     * here.
     */
    private val welcome = "com.evnozo.yuejian.main.activity.WelcomeActivity"

    private fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test when the manifest has no launcher activity for this package, or
        // more than one.
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // The explicit component lets launchSplash load the activity class by name.
        return intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun launchSplash(): FragmentActivity {
        val intent = launcherIntent()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        // setup() runs the activity through create, start and resume. idle(0) then drains what
        // that posted to the main looper without moving the clock.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(0) }
    }

    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // idleFor moves the paused clock forward and runs the tasks that fall due, so idle(1500)
        // releases a post delayed by up to 1500 ms. With 0, only tasks already due run.
        if (millis > 0) looper.idleFor(Duration.ofMillis(millis)) else looper.idle()
    }

    /**
     * Null when no fragment carries that tag, which laterLaunchSkipsTheDialog asserts.
     */
    private fun privacyDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment?

    @Test
    fun firstLaunchAsksConsentAndAgreeOpensWelcomeAfterTheDelay() {
        val splash = launchSplash()
        val dialog = privacyDialog(splash)!!
        assertTrue(dialog.dialog!!.isShowing)

        AppStart.tap(dialog.requireView().findViewById(R.id.tvPrivacyDialogAgree)!!)
        idle(0)
        // The default of true stands for a key never written. Reading false proves the agree tap
        // stored the choice.
        assertFalse(PreferenceUtils.getBoolean("key_isfirst_show_mention", true))
        // peek does not consume the start, so a premature start fails here and the later
        // nextStartedActivity still sees the real one.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        idle(1500)
        assertEquals(welcome, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchSkipsTheDialog() {
        // Written before launchSplash, since the dialog's absence is decided while the splash
        // starts.
        PreferenceUtils.putBoolean("key_isfirst_show_mention", false)
        val splash = launchSplash()
        assertNull(privacyDialog(splash))

        idle(1500)
        assertEquals(welcome, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
