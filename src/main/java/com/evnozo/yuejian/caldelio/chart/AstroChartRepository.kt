/*
 * Loads astrology charts from the network and caches them in three layers: an access-ordered
 * in-memory map, a JSON disk store in preferences keyed by a hash of account and request, and a
 * map of in-flight requests that callers can share. Each entry point rebuilds a Session from
 * account, endpoint and environment and clears every layer when it differs from the last one. Each
 * clear bumps an epoch counter, and requests started before the bump fail with a stale error
 * instead of refilling the caches. Responses are unwrapped on an IO thread and then mapped on the
 * Android main thread, where the caches are updated.
 */
package com.evnozo.yuejian.caldelio.chart

import annotation.AnalyticsModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import android.os.Looper
import com.synonor.common.utils.LoginUtils
import com.synonor.network.responseHandle.BaseResponse
import event.DiaryUpdateEvent
import api.ApiError
import log.Logger
import network.NetworkConfig
import org.greenrobot.eventbus.ThreadMode
import app.auth.NetworkServiceInitializer
import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.security.MessageDigest
import com.evnozo.yuejian.bean.CaldelioOverviewBean

object AstroChartRepository {

    /**
     * Identifies one chart request and serves as the map key through data-class equality; outerId
     * and outerType stay null for plain charts and are set for consult charts with a second
     * subject.
     */
    data class Key(
        val id: String,
        val type: String,
        val house: String,
        val points: String,
        val conversationId: String?,
        val outerId: String? = null,
        val outerType: String? = null
    )

    /**
     * Equality covers all three fields, so a change in account, endpoint or environment counts as
     * a new session.
     */
    data class Session(
        val account: String?,
        val endpoint: String,
        val environment: NetworkConfig.ServerEnvironment
    )

    /**
     * Disk entry serialized as JSON; savedAt is the write time used for the age check in
     * readDiskChart.
     */
    @AnalyticsModel
    data class StoredChart(
        val savedAt: Long,
        val chart: AstroChart?
    )

    private const val DISK_CACHE = "astro_chart_cache_v1"
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
     */
    private const val DISK_TTL_MS = 7L * 24L * 60L * 60L * 1000L
    private const val MAX_DISK_ITEMS = 16
    private const val MAX_MEMORY_ITEMS = 12

    /**
     * The third argument turns on access order, so every read moves an entry to the end and the
     * first key is the least recently used.
     */
    private val chartLruCache = LinkedHashMap<Key, AstroChart>(16, 0.75f, true)
    /**
     * Holds one cached Single per key, so callers asking for the same key share one request.
     */
    private val pendingRequests = mutableMapOf<Key, Single<AstroChart>>()
    private var currentSession: Session? = null
    private var cacheEpoch = 0L

    fun createKey(
        id: String,
        type: String,
        settings: AstroDisplaySettings,
        conversationId: String?
    ): Key = Key(
        id = id,
        type = type,
        house = settings.houseSystem,
        points = settings.pointsQuery(),
        conversationId = conversationId
    )

    /**
     * Checks memory first, then disk; a disk hit is copied into memory so the next lookup skips
     * the disk.
     */
    fun getCachedChart(id: String, type: String, settings: AstroDisplaySettings): AstroChart? {
        ensureSession()
        val key = createKey(id, type, settings, null)
        return chartLruCache[key] ?: readDiskChart(key)?.also { putInMemory(key, it) }
    }

    /**
     * Reads memory only, builds the key from the current display settings and adds the outer
     * subject so it matches keys built by loadConsultChart.
     */
    fun getCachedConsultChart(source: ConsultChartSource): AstroChart? {
        ensureSession()
        val key = createKey(source.inner.id, source.inner.type, AstroDisplaySettings.current(), source.conversationId)
        return chartLruCache[key.copy(outerId = source.outer?.id, outerType = source.outer?.type)]
    }

    fun clearCacheSafely() {
        // The maps are plain collections updated on the main thread, so clearing off the main
        // thread is posted there.
        if (Looper.myLooper() == Looper.getMainLooper()) clearCache() else AndroidSchedulers.mainThread().scheduleDirect(::clearCache)
    }

    fun loadFresh(id: String, type: String, settings: AstroDisplaySettings): Single<AstroChart> =
        loadChart(createKey(id, type, settings, null), fresh = true)

    fun loadConsultChart(source: ConsultChartSource): Single<AstroChart> = loadChart(
        createKey(
            source.inner.id,
            source.inner.type,
            AstroDisplaySettings.current(),
            source.conversationId
        ).copy(outerId = source.outer?.id, outerType = source.outer?.type),
        fresh = false
    )

    fun fetchHouseChart(
        id: String,
        type: String,
        house: String
    ): Single<AstroReadings> =
        execute(
            NetworkServiceInitializer.newService.getAstroReadings(
                id,
                type,
                house
            )
        )

    fun fetchChartById(id: String, type: String): Single<CaldelioOverviewBean> =
        execute(
            NetworkServiceInitializer.newService.fetchCaldelioOverview(
                type,
                id,
                true
            )
        )

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    @AnalyticsModel
    fun onProfileArchiveChanged(event: DiaryUpdateEvent) {
        if (event.type == 8) clearCache()
    }

    /**
     * Deferring moves the session check and cache lookups to subscription time, so a Single that
     * is built now and subscribed later still sees the caches as they are then.
     */
    fun loadChart(key: Key, fresh: Boolean): Single<AstroChart> = Single.defer { resolveChart(fresh, key) }

    private fun resolveChart(fresh: Boolean, key: Key): Single<AstroChart> {
        ensureSession()
        // A blank or missing account fails before any cache is read.
        if (currentSession?.account.isNullOrBlank()) return Single.error(ApiError("ASTRO_NO_SESSION"))
        // fresh only skips the memory lookup; a request already in flight for the key is still
        // shared.
        if (!fresh) chartLruCache[key]?.let { return Single.just(it) }
        pendingRequests[key]?.let { return it }
        val epoch = cacheEpoch
        // A null outerId selects the single-chart endpoint; otherwise requireNotNull throws if
        // outerType was not set with outerId.
        val request = if (key.outerId == null) NetworkServiceInitializer.newService
            .getAstroChart(
                key.id,
                key.type,
                1,
                key.house,
                key.points,
                key.conversationId
            ) else
            NetworkServiceInitializer.newService
                .getAlleriaChartV2(
                    key.id,
                    key.type,
                    key.outerId,
                    requireNotNull(key.outerType),
                    1,
                    key.conversationId
                )
        // cache() runs the request once and replays its result or error to every subscriber of the
        // shared Single.
        val single = execute(request)
            .map { chart ->
                ensureSession()
                // A cache reset while the request was running makes its result stale.
                if (epoch != cacheEpoch) throw ApiError("ASTRO_STALE_REQUEST")
                if (!chart.isDrawable) throw ApiError("ASTRO_INVALID_SCENE")
                putInMemory(key, chart)
                // Disk writes happen only for keys without a conversation, and a failed write is
                // logged without failing the chart result.
                if (key.conversationId == null) runCatching { saveChartToDisk(key, chart) }
                    .onFailure { Logger.warn("Could not persist natal chart cache") }
                chart
            }
            .doOnError { if (epoch == cacheEpoch) pendingRequests.remove(key) }
            .doFinally { if (epoch == cacheEpoch) pendingRequests.remove(key) }
            .cache()
        // The epoch checks in the removal callbacks keep a request started before a clear from
        // removing a newer request registered under the same key.
        pendingRequests[key] = single
        return single
    }

    /**
     * The session is captured at subscription; a response with success not true fails with its
     * code or a fallback code, and null data fails as empty.
     */
    private fun <T : Any> execute(api: Observable<BaseResponse<T>>): Single<T> = Single.defer {
        val session = buildSession()
        api.firstOrError()
            .map { response ->
                if (response.success != true) throw ApiError(response.code ?: "ASTRO_REQUEST_FAILED")
                response.data ?: throw ApiError("ASTRO_EMPTY_RESPONSE")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                // Drops results that arrive after the account or server changed.
                if (session != buildSession()) throw ApiError("ASTRO_STALE_REQUEST")
                result
            }
    }

    /**
     * Bumping the epoch first means any in-flight mapping that runs afterwards sees a mismatch and
     * throws instead of caching its result.
     */
    private fun clearCache() {
        cacheEpoch += 1
        chartLruCache.clear()
        pendingRequests.clear()
        PreferenceUtils.clear(DISK_CACHE)
    }

    private fun buildSession() = Session(
        account = LoginUtils.accountId,
        endpoint = NetworkConfig.endpoint(),
        environment = NetworkConfig.environment()
    )

    /**
     * The first call only records the session; a later difference clears all caches before the new
     * session is stored.
     */
    private fun ensureSession() {
        val next = buildSession()
        if (next != currentSession) {
            if (currentSession != null) clearCache()
            currentSession = next
        }
    }

    private fun putInMemory(key: Key, chart: AstroChart) {
        chartLruCache[key] = chart
        // With 12 as the cap, adding a 13th key evicts the first key, which is the least recently
        // accessed one.
        if (chartLruCache.size > MAX_MEMORY_ITEMS) {
            chartLruCache.remove(chartLruCache.keys.first())
        }
    }

    /**
     * A missing, unparsable, expired or undrawable entry is deleted and null is returned; a
     * negative age from a clock moved backwards also counts as invalid.
     */
    private fun readDiskChart(key: Key): AstroChart? {
        val digest = hashKey(key) ?: return null
        val raw = PreferenceUtils.get(DISK_CACHE, digest, "")
        if (raw.isBlank()) return null
        val stored = runCatching {
            JsonUtils.fromJson(raw, StoredChart::class.java)
        }.getOrNull()
        val age = System.currentTimeMillis() - (stored?.savedAt ?: 0L)
        val chart = stored?.chart?.takeIf { age in 0..DISK_TTL_MS && it.isDrawable }
        if (chart == null) PreferenceUtils.remove(DISK_CACHE, digest)
        return chart
    }

    private fun saveChartToDisk(key: Key, chart: AstroChart) {
        val digest = hashKey(key) ?: return
        val previousIds = PreferenceUtils.get(DISK_CACHE, "order", "")
            .split(',')
            .filter { it.isNotBlank() }
        // Moves the digest to the end. With 17 ids, dropLast(16) returns only the oldest id for
        // removal and takeLast(16) keeps the other 16.
        val nextIds = previousIds.filterNot { it == digest } + digest
        nextIds.dropLast(MAX_DISK_ITEMS).forEach { stale ->
            PreferenceUtils.remove(DISK_CACHE, stale)
        }
        PreferenceUtils.put(DISK_CACHE, digest, JsonUtils.toJson(StoredChart(System.currentTimeMillis(), chart)))
        PreferenceUtils.put(DISK_CACHE, "order", nextIds.takeLast(MAX_DISK_ITEMS).joinToString(","))
    }

    /**
     * Returns null without a session or with a blank account, which turns disk reads and writes
     * into no-ops.
     */
    private fun hashKey(key: Key): String? {
        val session = currentSession ?: return null
        val account = session.account?.takeIf { it.isNotBlank() } ?: return null
        // Length prefixes keep fields apart: "ab","c" gives "2:ab1:c" and "a","bc" gives
        // "1:a2:bc". The conversation and outer subject are not part of the hash.
        val material = listOf(
            account,
            session.endpoint,
            session.environment.name,
            key.id,
            key.type,
            key.house,
            key.points
        ).joinToString("") { value -> "${value.length}:$value" }
        val hash = MessageDigest.getInstance("SHA-256").digest(material.toByteArray())
        // Each byte becomes two lowercase hex digits, giving a 64-character string.
        return hash.joinToString("") { byte -> byte.toInt().and(0xff).toString(16).padStart(2, '0') }
    }

    /**
     * Only ApiError codes are checked; any other throwable returns false.
     */
    fun isNotFoundError(error: Throwable): Boolean {
        val code = (error as? ApiError)?.code
        return code == "C_USER_PROFILE_PROFILE_NOT_FOUND" ||
            code == "CONSULTATION_CONVERSATION_NOT_FOUND"
    }
}
