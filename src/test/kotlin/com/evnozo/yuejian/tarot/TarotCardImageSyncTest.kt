package com.evnozo.yuejian.tarot

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.evnozo.yuejian.AppStart
import com.evnozo.yuejian.main.activity.MainActivity
import gateway.StandInGateway
import gateway.startGatewayLoggedIn
import imagesync.TarotImageVersionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The card image sync as the app runs it: MainActivity's start reads the gateway's image version and the sync worker runs under the app's own WorkManager. */
@RunWith(RobolectricTestRunner::class)
class TarotCardImageSyncTest {
    private val gateway: StandInGateway = startGatewayLoggedIn("13800138077")

    @After
    fun tearDown() = gateway.stop()

    /**
     * What Android does as the process starts: the manifest's startup provider initialises WorkManager (its
     * WorkManagerInitializer). The instances an earlier test left in this JVM are dropped first, as a new process has none.
     */
    private fun startProcessProviders() {
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.evnozo.yuejian.androidx-startup")
    }

    @Test
    fun theMainScreensStartSyncsEveryCardImageOfTheNewerVersion() {
        val app = RuntimeEnvironment.getApplication()
        // A validated network, as on a phone that is online (the worker's CONNECTED constraint asks for it).
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
        startProcessProviders()

        AppStart.launch<MainActivity>(Intent(app, MainActivity::class.java))
        val end = System.currentTimeMillis() + 25_000
        while (TarotImageVersionManager.readLocalVersion(app) == 0 && System.currentTimeMillis() < end) {
            AppStart.idle()
            Thread.sleep(20)
        }

        assertEquals(1, TarotImageVersionManager.readLocalVersion(app))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("tarot_card_image_sync_work").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
        val cards = File(app.filesDir, "tarot_cards").listFiles { f -> f.name.endsWith(".png") }!!
        assertEquals(78, cards.size)
        assertTrue(gateway.requests().contains("GET /api/gateway/tarot/images/tarot_77.png"))
    }
}
