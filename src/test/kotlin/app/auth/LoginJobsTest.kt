/*
 * Drives the SMS and quick logins, the renewal of a rejected token and the environment switch
 * through the app's real network setup. The base URL setting points at a gateway that is started
 * for each test. Login callbacks arrive on the main looper, so a local await idles that looper
 * between polls until a result shows or ten seconds pass. Assertions read the saved login state
 * and the gateway's request log. The tests advance the gateway's clock past the access or refresh
 * lifetime to force rejections.
 */
package app.auth

import android.app.Application
import api.ApiError
import android.os.Looper
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import com.evnozo.yuejian.login.login.quick.QuickLoginData
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import gateway.StandInGateway
import login.LoginError
import login.LoginManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * SMS login, quick login, token renewal and the environment switch through the network layer as YApplication joins it
 * (AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())), against the stand-in gateway,
 * which the app's own custom_base_url setting points at.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val phone = "13800138000"
    /**
     * The number smsLogin uses. One test switches it to the number of an account it has just
     * registered.
     */
    private var phoneInUse = phone
    private lateinit var gateway: StandInGateway
    private lateinit var app: Application

    @Before
    fun setUp() {
        gateway = StandInGateway().start()
        app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        // Must be written before initialize, so that the client is built against this gateway.
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        // Starts every test logged out, whatever login state persisted from earlier.
        LoginUtils.logout()
    }

    @After
    fun tearDown() {
        gateway.stop()
    }

    /**
     * Each pass first idles the main looper so posted callbacks run, then calls read. A null
     * result means not yet; any non-null value is returned at once. The helper fails after ten
     * seconds.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The SMS login as ValidateCodeActivity runs it: the SMS code, then loginWithData("phone", ...). */
    private fun smsLogin(code: (String) -> String): Pair<Boolean, LoginError?> {
        // The code request has to complete first, because lastCode is read for the number right
        // afterwards and must be non-null.
        var sent = false
        LoginManager.getInstance().fetchVerifyCode(false, "login", phoneInUse, null, { sent = true })
        await { sent.takeIf { it } }
        var result: Pair<Boolean, LoginError?>? = null
        // The code argument maps the code the gateway last issued to the code that gets typed,
        // which lets a test send a wrong one.
        LoginManager.instance.loginWithData("phone", SMSLoginData("phone", phoneInUse, code(gateway.lastCode(phoneInUse)!!)),
            { result = true to null }, { result = false to it })
        return await { result }
    }

    @Test
    fun smsCodeLogsInAndAWrongCodeShowsTheServersError() {
        // Sends a code that always differs from the one issued: 111111 if the issued code was
        // 000000, otherwise 000000.
        val wrong = smsLogin { if (it == "000000") "111111" else "000000" }
        assertFalse(wrong.first)
        assertEquals("验证码错误", wrong.second?.message)
        assertFalse(LoginUtils.isLogin())

        // A new account has no nickname yet: the session is kept, the id waits for the profile.
        assertTrue(smsLogin { it }.first)
        assertEquals(phone, LoginUtils.accountPhone)
        assertTrue(LoginUtils.token.startsWith("Bearer "))
        assertFalse(LoginUtils.isLogin())

        // A registered user with a nickname gets a full login, with the name saved.
        LoginUtils.logout()
        gateway.registerUser("13900139000", "月见")
        phoneInUse = "13900139000"
        assertTrue(smsLogin { it }.first)
        assertTrue(LoginUtils.isLogin())
        assertEquals("月见", LoginUtils.userName)
    }

    @Test
    fun quickLoginWithTheSavedTokenGivesANewSession() {
        gateway.registerUser(phone, "月见")
        smsLogin { it }
        // The access token from the SMS login is exchanged for a new one.
        val saved = LoginUtils.userInfo.accessToken
        var ok: Boolean? = null
        LoginManager.getInstance().loginWithData("accessToken", QuickLoginData(saved), { ok = true }, { ok = false })
        assertTrue(await { ok })
        assertNotEquals(saved, LoginUtils.userInfo.accessToken)

        // A token the gateway no longer accepts fails, and the dialog falls back to another login.
        gateway.advanceClock(StandInGateway.ACCESS_TTL + 1)
        // Reset so that await waits for the second callback instead of returning the first result.
        ok = null
        LoginManager.getInstance().loginWithData("accessToken", QuickLoginData(LoginUtils.userInfo.accessToken), { ok = true }, { ok = false })
        assertFalse(await { ok })
    }

    @Test
    fun rejectedTokenIsRenewedOnceAndAnExpiredRefreshTokenLogsOut() {
        gateway.registerUser(phone, "月见")
        smsLogin { it }
        val before = LoginUtils.token
        // Only the access token is past its lifetime; the refresh token still works. So one failed
        // call leads to one refresh and one retry.
        gateway.advanceClock(StandInGateway.ACCESS_TTL + 1)
        val center = NetworkServiceInitializer.newService.getUserCenter().blockingFirst()
        assertTrue(center.isSuccess())
        assertNotEquals(before, LoginUtils.token)
        // The last three /user/ requests are the call, the refresh and the retried call, in that
        // order.
        assertEquals(
            listOf("GET /api/gateway/v1/user/center", "POST /api/gateway/v1/user/refresh_token", "GET /api/gateway/v1/user/center"),
            gateway.requests().filter { "/user/" in it }.takeLast(3),
        )

        // Now the refresh token has expired too. The refresh is the final request and no retry
        // follows. The error reaches the caller and the login is cleared.
        gateway.advanceClock(StandInGateway.REFRESH_TTL + 1)
        val rejected = runCatching { NetworkServiceInitializer.newService.getUserCenter().blockingFirst() }
        assertEquals("ACCESS_TOKEN_EXPIRED", ApiError.from(rejected.exceptionOrNull()).code)
        assertEquals("POST /api/gateway/v1/user/refresh_token", gateway.requests().last())
        assertFalse(LoginUtils.isLogin())
    }

    @Test
    fun environmentSwitchRebuildsTheClientAgainstTheNewBaseUrl() {
        // A second gateway. Each gateway must log exactly one check request, which shows the
        // rebuilt client stopped using the first base URL.
        val other = StandInGateway().start()
        try {
            NetworkServiceInitializer.newService.checkUserConfig().blockingFirst()
            PreferenceUtils.put("custom_base_url", other.baseUrl)
            // The client is rebuilt from the setting changed just before, even though the
            // environment name stays "prod".
            AppConfig.switchEnvironment("prod", app)
            NetworkServiceInitializer.newService.checkUserConfig().blockingFirst()
            assertEquals(listOf("GET /api/gateway/user/check"), gateway.requests())
            assertEquals(listOf("GET /api/gateway/user/check"), other.requests())
        } finally {
            other.stop()
        }
    }
}
