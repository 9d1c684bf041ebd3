package push

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.common.util.PreferenceUtils
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.R
import com.evnozo.yuejian.app.YApplication
import java.util.concurrent.atomic.AtomicBoolean
import com.evnozo.yuejian.jpush.PushMessageReceiver
import com.synonor.common.utils.LoginUtils
import gateway.await
import gateway.startGatewayLoggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** After consent the device registers on the push-device API; an opened push opens the app. */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    /** From the launcher, the user agrees to the privacy notice, which starts JPush and push binding; the device registers. */
    private fun registerFromTheLauncher(gateway: gateway.StandInGateway): String {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(MemoryKeyStore)
        val app = RuntimeEnvironment.getApplication()
        freshPushProcess(app)
        // The app's push settings point it at the stand-in gateway on this machine.
        PreferenceUtils.put("custom_push_gateway", gateway.baseUrl + "api/gateway")
        PreferenceUtils.put("custom_push_environment", "prod")
        PreferenceUtils.put("custom_push_app_id", app.packageName)
        PreferenceUtils.putBoolean("custom_push_allow_http", true)
        val splash = AppStart.launch<FragmentActivity>(AppStart.launcherIntent()).get()
        val privacy = splash.supportFragmentManager.findFragmentByTag("PrivacyDialog") as DialogFragment
        privacy.requireView().findViewById<View>(R.id.tvPrivacyDialogAgree)!!.performClick()
        val userId = LoginUtils.accountId!!
        assertEquals(JPushInterface.getRegistrationID(app), await { gateway.push.pushToken(userId) })
        return userId
    }

    /** A push for this user and binding, as JPush hands it to the app. */
    private fun pushFor(userId: String, deliveryId: String) = NotificationMessage().apply {
        val moon = """{"version":1,"deliveryId":"$deliveryId","action":{"type":"open_app"},""" +
            """"environment":"prod","recipientUserId":"$userId","bindingVersion":1}"""
        notificationTitle = "今日运势已更新"
        notificationContent = "点开看看"
        notificationExtras = """{"solrato":${com.google.gson.Gson().toJson(moon)}}"""
    }

    @Test
    fun theDeviceRegistersAndAnOpenedPushOpensTheApp() {
        val gateway = startGatewayLoggedIn("13800000081")
        try {
            val app = RuntimeEnvironment.getApplication()
            val userId = registerFromTheLauncher(gateway)
            // A push for this user and binding, opened from the notification shade, opens the app.
            val message = pushFor(userId, "0f8fad5b-d9cb-469f-a165-70867728950e")
            val apps = shadowOf(app)
            while (apps.nextStartedActivity != null) Unit
            PushMessageReceiver().onNotifyMessageOpened(app, message)
            // Until the client has taken the binding's answer, the push waits and is tried again half a second later
            // (meanwhile the splash screen may go on to the welcome page).
            val launcher = AppStart.launcherIntent().component
            await { AppStart.idle(500); generateSequence { apps.nextStartedActivity }.firstOrNull { it.component == launcher } }
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun anArrivingPushIsShownAsTheAppsOwnNotificationWhoseTapOpensTheApp() {
        val gateway = startGatewayLoggedIn("13800000082")
        try {
            val app = RuntimeEnvironment.getApplication()
            val message = pushFor(registerFromTheLauncher(gateway), "7c9e6679-7425-40de-944b-e07fc1f90ae7")
            // JPush asks its receiver off the main thread whether to show the push itself.
            var sdkShows: Boolean? = null
            kotlin.concurrent.thread { sdkShows = PushMessageReceiver().isNeedShowNotification(app, message, "jpush") }.join()
            assertEquals(false, sdkShows)
            val shown = await { AppStart.idle(500); shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.singleOrNull() }
            assertEquals("今日运势已更新", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
            assertEquals("点开看看", shown.extras.getString(android.app.Notification.EXTRA_TEXT))
            val apps = shadowOf(app)
            while (apps.nextStartedActivity != null) Unit
            shown.contentIntent.send()
            assertEquals(AppStart.launcherIntent().component, await { apps.nextStartedActivity }.component)
        } finally {
            gateway.stop()
        }
    }
}

/** PushManager and the consent flag live as long as the process; an earlier test's app may have left them set. */
private fun freshPushProcess(app: android.app.Application) {
    for ((name, value) in listOf("application" to null, "controller" to null, "started" to false, "bindingStopped" to false, "receiptStore" to null)) {
        PushManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }
    (YApplication::class.java.getDeclaredField("policyGranted").apply { isAccessible = true }.get(null) as AtomicBoolean).set(false)
    PushManager.init(app)
}

/** Robolectric has no AndroidKeyStore, where the push installation keeps its key: this one holds AES keys in memory. */
private object MemoryKeyStore : Provider("AndroidKeyStore", "1", "in-memory AndroidKeyStore") {
    val secretKeys = HashMap<String, SecretKey>()

    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineGenerateKey(): SecretKey = KeyGenerator.getInstance("AES").generateKey().also { secretKeys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            secretKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(secretKeys.keys)
        override fun engineContainsAlias(alias: String) = alias in secretKeys
        override fun engineSize() = secretKeys.size
        override fun engineIsKeyEntry(alias: String) = alias in secretKeys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }
}
