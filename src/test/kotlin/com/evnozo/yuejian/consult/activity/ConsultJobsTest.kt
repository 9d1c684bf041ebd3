package com.evnozo.yuejian.consult.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import app.tarot.spread.ConsultTool
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job D1 from the entry the main screen's centre button calls: ConsultActivity.launch(ctx, TAROT). */
@RunWith(RobolectricTestRunner::class)
class ConsultJobsTest {
    private lateinit var gateway: StandInGateway
    private lateinit var app: Application

    @Before
    fun setUp() {
        gateway = StandInGateway().start()
        app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
        LoginUtils.logout()
    }

    @After
    fun tearDown() {
        gateway.stop()
    }

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun login() {
        val phone = "13800138000"
        // A returning user: a new account without a nickname is kept logged out until its profile exists.
        gateway.registerUser(phone, "小月")
        var sent = false
        LoginManager.getInstance().fetchVerifyCode(false, "login", phone, null, { sent = true })
        await { sent.takeIf { it } }
        var done: Boolean? = null
        LoginManager.instance.loginWithData("phone", SMSLoginData("phone", phone, gateway.lastCode(phone)!!),
            { done = true }, { done = false })
        assertTrue(await { done })
    }

    private fun openTarot(question: String? = null): ConsultActivity {
        ConsultActivity.launch(app, ConsultTool.TAROT, question)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(ConsultActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(ConsultActivity::class.java, started).setup().get()
    }

    @Test
    fun d1_consultOpensForTheTarotToolAndShowsItsInput() {
        val activity = openTarot("我的感情会怎样？")
        val binding = activity.getBinding()
        assertEquals(ConsultTool.TAROT, activity.currentTool())
        assertEquals("塔罗", binding.tvToolbarTitle.text.toString())
        assertEquals(View.VISIBLE, binding.etQuestion.visibility)
        assertEquals(View.VISIBLE, binding.btSend.visibility)
        assertEquals("我的感情会怎样？", binding.etQuestion.text.toString())
    }

    @Test
    fun d1_aBlankQuestionIsRefusedAndNothingIsSent() {
        login()
        val activity = openTarot()
        val before = gateway.requests().size
        activity.getBinding().etQuestion.setText("   ")
        activity.getBinding().btSend.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入你的问题", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.items.isEmpty())
        assertEquals(before, gateway.requests().size)
    }

    @Test
    fun d1_aQuestionIsSentForPreAnalysisWithTheChosenTool() {
        login()
        val activity = openTarot()
        activity.getBinding().etQuestion.setText("这份工作适合我吗？")
        activity.getBinding().btSend.performClick()
        await { gateway.requests().lastOrNull { it.contains("consultation_analysis") } }
        // The question shows as the user's row; the notice goes once the analysis answers.
        val question = activity.items.first()
        assertEquals("这份工作适合我吗？", question.text)
        assertEquals(ConsultTool.TAROT, question.tool)
        await { activity.items.lastOrNull()?.takeIf { it.itemType == 7 } }
        assertFalse(activity.items.any { it.itemType == 14 })
        assertEquals("", activity.getBinding().etQuestion.text.toString())
    }
}
