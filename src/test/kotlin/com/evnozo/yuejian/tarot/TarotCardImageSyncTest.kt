package com.evnozo.yuejian.tarot

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.auth.SessionHttpConfig
import app.bootstrap.AppConfig
import app.common.util.AppContext
import app.common.util.PreferenceUtils
import app.network.CommonServiceHolder
import gateway.StandInGateway
import imagesync.TarotImageSyncStarter
import imagesync.TarotImageVersionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.concurrent.Executors

/** E5 as MainActivity starts it: the gateway's image version, then TarotImageSyncStarter and the sync worker. */
@RunWith(RobolectricTestRunner::class)
class TarotCardImageSyncTest {
    private val gateway = StandInGateway().start()

    @After
    fun tearDown() = gateway.stop()

    @Test
    fun e5_newerImageVersionDownloadsEveryCardImage() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        PreferenceUtils.put("custom_base_url", gateway.baseUrl)
        AppConfig.initialize(app, "prod", "1002", SessionHttpConfig())
        val worker = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build())
        val version = CommonServiceHolder.commonService.getImageVersion("1").blockingFirst().data

        // A validated network, as on a phone that is online (WorkManager's CONNECTED constraint asks for it).
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)

        TarotImageSyncStarter.start(app, version)
        val end = System.currentTimeMillis() + 20_000
        while (TarotImageVersionManager.readLocalVersion(app) == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(1, TarotImageVersionManager.readLocalVersion(app))
        val cards = File(app.filesDir, "tarot_cards").listFiles { f -> f.name.endsWith(".png") }!!
        assertEquals(78, cards.size)
        assertTrue(gateway.requests().contains("GET /api/gateway/tarot/images/tarot_77.png"))
    }
}
