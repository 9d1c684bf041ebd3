package com.evnozo.yuejian.main.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.auth.NetworkServiceInitializer
import app.login.sms.SmsLoginFragment
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.caldelio.chart.AstroProfileActivity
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A new user names themself and gives the birth data; the own profile is created, and
 * its natal-chart preview leads on to the first feature.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileWizardJobTest {
    private lateinit var gateway: StandInGateway
    private lateinit var page: ProfileActivity

    /** From the launcher: a number the server does not know logs in by code from the login dialog, and the new account goes on to name itself. */
    @Before
    fun setUp() {
        gateway = startGateway()
        val main = startMain()
        val form = (main.supportFragmentManager.findFragmentByTag("LoginDialog") as LoginDialogFragment)
            .childFragmentManager.fragments.filterIsInstance<SmsLoginFragment>().single()
        form.mBinding.etAccount.setText("13900139002")
        form.mBinding.tvNext.performClick()
        AppStart.idle()
        (form.childFragmentManager.findFragmentByTag("AgreementDialog") as AgreementDialog).requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
        val code = AppStart.launch<ValidateCodeActivity>(await { shadowOf(main).nextStartedActivity }).get()
        code.binding.verifyEditText.setText(gateway.lastCode("13900139002"))
        page = AppStart.launch<ProfileActivity>(await { shadowOf(code).nextStartedActivity }).get()
    }

    @After
    fun tearDown() = gateway.stop()

    /** A tap as a person gives it: the page drops a second tap within half a second of the last. */
    private fun tap(id: Int) {
        Thread.sleep(600)
        AppStart.tap(page.findViewById(id)!!)
    }

    private fun nameAndBirthDate() {
        page.findViewById<EditText>(R.id.tv_nick_name)!!.setText("月见")
        tap(R.id.boy_radio_button)
        AppStart.screenshot(page, "profile-1-name")
        tap(R.id.btn_next)
        tap(R.id.birth_date_view)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1995, 2, 8)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        AppStart.screenshot(page, "profile-2-birth-date")
        tap(R.id.btn_start)
        AppStart.screenshot(page, "profile-3-birth-time-and-place")
    }

    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun nameAndBirthDateCreateTheOwnProfile() {
        nameAndBirthDate()
        // An unknown birth time counts as 12:00, and a tip card says so until it is confirmed.
        tap(R.id.select_birth_time)
        val tip = page.supportFragmentManager.findFragmentByTag("base_dialog") as DialogFragment
        AppStart.screenshot(page, "profile-3-unknown-time-tip")
        AppStart.tap(tip.requireView().findViewById(R.id.btn_confirm)!!)
        assertNull(page.supportFragmentManager.findFragmentByTag("base_dialog"))
        tap(R.id.bt_skip)

        val next = await { shadowOf(page).nextStartedActivity }
        assertEquals(NewUserFeatureActivity::class.java.name, next.component?.className)
        // The server holds the entered data as the own profile, and the account carries its id.
        val own = NetworkServiceInitializer.newService.getProfiles().blockingFirst().data.single()
        assertEquals(listOf("user", "月见", 1, "1995-03-08"), listOf(own.profileType, own.nickname, own.gender, own.birthDate))
        assertEquals(own.profileId, LoginUtils.userInfo.user?.id)
    }

    @Test
    fun aOneLetterNicknameIsRefusedAndTheNameStepStays() {
        page.findViewById<EditText>(R.id.tv_nick_name)!!.setText("a")
        tap(R.id.btn_next)
        assertEquals("请至少输入2个字符", ShadowToast.getTextOfLatestToast())
        assertTrue(page.findViewById<View>(R.id.nick_name_group)!!.isShown)
        assertTrue(gateway.requests().none { it.endsWith("/profiles") })
    }

    @Test
    fun theFullProfileIsPreviewedAndThenTheChartIsOpened() {
        nameAndBirthDate()
        tap(R.id.birth_time_view)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        // The regions load on a thread of their own; the picker opens once they are there.
        val ok = page.getString(android.R.string.ok)
        val region = await {
            tap(R.id.birth_city_view)
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.window!!.decorView.find(ok) != null }
        }
        AppStart.screenshot(page, "profile-3-birthplace-picker", region)
        AppStart.tap(region.window!!.decorView.find(ok)!!)
        assertTrue(page.findViewById<TextView>(R.id.tv_birth_city)!!.text.isNotEmpty())
        tap(R.id.btn_start)

        val preview = AppStart.launch<PreviewAstroActivity>(await { shadowOf(page).nextStartedActivity }).get()
        assertEquals("太阳双鱼座", await { preview.findViewById<TextView>(R.id.tv_sun_sign)!!.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals("月见，这是你的星座画像", preview.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val start = preview.findViewById<View>(R.id.btn_start)!!
        await { start.alpha.takeIf { it == 1f }.also { AppStart.idle(100) } }
        AppStart.screenshot(preview, "profile-4-preview")
        Thread.sleep(600)
        AppStart.tap(start)

        val feature = AppStart.follow(preview)!!.get() as NewUserFeatureActivity
        AppStart.screenshot(feature, "profile-5-features")
        AppStart.tap(feature.findViewById(R.id.card_astro)!!)
        AppStart.idle()
        val opened = generateSequence { shadowOf(feature).nextStartedActivity }.map { it.component!!.className }.toList()
        // The own chart page opens above the main screen the user came from, which stays (no second one starts).
        assertEquals(listOf(AstroProfileActivity::class.java.name), opened)
        assertTrue(feature.isFinishing)
    }
}
