package app.zaltatec.run

import android.app.Application
import android.os.Looper
import app.auth.NetworkServiceInitializer
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import android.content.Intent
import com.evnozo.yuejian.consult.activity.ConsultActivity
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import gateway.StandInGateway
import login.LoginManager
import org.robolectric.Robolectric
import com.evnozo.yuejian.consult.zaltatec.agui.AgUiRunPhase
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The streamed answer of a Lenormand reading (AG-UI over SSE, POST v2/consultant/messages): the run
 * started by the view model reads the events and builds the answer from the text deltas. The
 * stand-in gateway does not serve this stream yet, so a small local SSE endpoint answers here with
 * text built from the request.
 */
@RunWith(RobolectricTestRunner::class)
class ZaltatecStreamTest {
    private lateinit var server: HttpServer
    private val bodies = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/gateway/v2/consultant/messages") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            bodies.add(body)
            val field = { name: String -> Regex("\"$name\":\"([^\"]*)\"").find(body)?.groupValues?.get(1) }
            val ids = "\"threadId\":\"${field("threadId")}\",\"runId\":\"${field("runId")}\""
            val events = listOf(
                "{\"type\":\"RUN_STARTED\",$ids}",
                "{\"type\":\"TEXT_MESSAGE_START\",\"messageId\":\"m1\",\"role\":\"assistant\"}",
                "{\"type\":\"TEXT_MESSAGE_CONTENT\",\"messageId\":\"m1\",\"delta\":\"关于「${field("content")}」，\"}",
                "{\"type\":\"TEXT_MESSAGE_CONTENT\",\"messageId\":\"m1\",\"delta\":\"骑士带来消息。\"}",
                "{\"type\":\"TEXT_MESSAGE_END\",\"messageId\":\"m1\"}",
                "{\"type\":\"RUN_FINISHED\",$ids}",
            )
            val out = events.joinToString("") { "data: $it\n\n" }.toByteArray()
            ex.responseHeaders.set("Content-Type", "text/event-stream")
            ex.sendResponseHeaders(200, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", "http://127.0.0.1:${server.address.port}/")
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun d4_aQuestionInAnOpenLenormandConsultationGetsTheStreamedAnswer() {
        // Log in at the stand-in gateway, then let the app's base URL point at the stream endpoint.
        val gateway = StandInGateway().start()
        val app = RuntimeEnvironment.getApplication()
        try {
            PreferenceUtils.put("custom_base_url", gateway.baseUrl)
            AppConfig.switchEnvironment("prod", app)
            gateway.registerUser("13800138000", "小月")
            var sent = false
            LoginManager.getInstance().fetchVerifyCode(false, "login", "13800138000", null, { sent = true })
            awaitUntil { sent }
            var done = false
            LoginManager.instance.loginWithData("phone",
                SMSLoginData("phone", "13800138000", gateway.lastCode("13800138000")!!), { done = true }, { done = true })
            awaitUntil { done }
        } finally {
            gateway.stop()
        }
        PreferenceUtils.put("custom_base_url", "http://127.0.0.1:${server.address.port}/")
        AppConfig.switchEnvironment("prod", app)

        ConsultActivity.launchRecovery(app, "thread-7", 5, 60_000L, 15L)
        val started: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ConsultActivity::class.java, started).setup().get()
        assertEquals(com.evnozo.yuejian.consult.activity.ConsultActivity::class.java.name, started.component?.className)
        activity.getBinding().etQuestion.setText("他会联系我吗")
        activity.getBinding().btSend.performClick()
        awaitUntil { activity.getBinding().btSend.isEnabled && activity.items.size > 1 }
        val answer = activity.items.last()
        assertEquals("关于「他会联系我吗」，骑士带来消息。", answer.text)
        assertTrue(bodies.single().contains("\"threadId\":\"thread-7\""))
        assertTrue(activity.getBinding().btSend.isEnabled)
    }

    @Test
    fun d4_theInitialDrawStreamsTheAnswerTextUntilTheRunFinishes() {
        val vm = ZaltatecConsultViewModel()
        vm.startInitialRun("thread-1", "他会联系我吗", listOf("rider", "clover", "ship"))
        val end = System.currentTimeMillis() + 10_000
        while (vm.runState.value?.state?.phase != AgUiRunPhase.COMPLETED && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val run = vm.runState.value!!
        assertEquals(AgUiRunPhase.COMPLETED, run.state.phase)
        assertEquals(ZaltatecRunAction.INITIAL, run.action)
        assertEquals("关于「他会联系我吗」，骑士带来消息。", run.state.messages.single().content)
        assertTrue(bodies.single().contains("\"code\":\"rider\""))
    }
}
