package gateway

import android.os.Looper
import api.ApiError
import app.auth.NetworkServiceInitializer
import app.refresh.ConsultView
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppActivityStack
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import app.dialog.CaldelioDialog
import com.evnozo.yuejian.login.login.sms.SMSLoginData
import com.synonor.common.utils.LoginUtils
import com.synonor.common.utils.MultipleClickUtil
import login.LoginManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [read] gives a value, for at most thirty seconds (a loaded machine answers slowly). */
fun <T> await(read: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/**
 * Starts the stand-in gateway, points the app's own custom_base_url and custom_webhook_base_url settings at it, builds the
 * client as YApplication does, and logs [phone] in by SMS code as a returning user. [beforeLogin] gets the gateway and
 * the user's id before the login, for what the server must hold when the app first syncs (the login starts that sync).
 */
fun startGatewayLoggedIn(phone: String, beforeLogin: (StandInGateway, String) -> Unit = { _, _ -> }): StandInGateway {
    freshProcess()
    val gateway = StandInGateway().start()
    val app = RuntimeEnvironment.getApplication()
    AppContext.init(app)
    PreferenceUtils.put("custom_base_url", gateway.baseUrl)
    PreferenceUtils.put("custom_webhook_base_url", gateway.baseUrl)
    AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
    NetworkServiceInitializer.instance.onRetrofitUpdated(AppConfig.retrofit)
    LoginUtils.logout()
    beforeLogin(gateway, gateway.registerUser(phone, "月见"))
    var sent = false
    LoginManager.getInstance().fetchVerifyCode(false, "login", phone, null, { sent = true })
    await { sent.takeIf { it } }
    var done: Boolean? = null
    LoginManager.instance.loginWithData("phone", SMSLoginData("phone", phone, gateway.lastCode(phone)!!), { done = true }, { done = false })
    assertTrue(await { done })
    return gateway
}

/**
 * What a new process would not have: the screens earlier tests left open (Robolectric keeps them, and the app's activity
 * stack holds them) are finished and dropped, the time of the last guarded tap (one for the whole process) is cleared, and
 * the chart dialog the app shares across screens is made anew.
 */
fun freshProcess() {
    AppActivityStack.getInstance().run { exit(); while (true) onActivityDestroyed(getTopActivity() ?: break) }
    MultipleClickUtil::class.java.getDeclaredField("mLastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    CaldelioDialog.setInstance(null)
}

/** A list page as a presenter sees it: records what the last load handed over. */
class ListPage : ConsultView {
    var data: List<*>? = null
    var error: ApiError? = null
    var done = false
    override fun onDataLoaded(data: MutableList<Any?>?, refresh: Boolean, error: ApiError?) {
        this.data = data; this.error = error; done = true
    }
    override fun setRefreshing(refreshing: Boolean) {}
}
