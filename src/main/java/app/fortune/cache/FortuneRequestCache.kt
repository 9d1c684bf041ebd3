/*
 * Shares one in-flight fortune request per scope, formatted date and type. Callers take a
 * FortuneScope from currentScope and pass it to getFortune. A clear or an account change makes
 * that scope stale, and the request then fails with StaleFortuneException before sharing, before
 * the network call or after the response. One lock guards the version and the map.
 */
package app.fortune.cache

import app.common.util.JsonUtils
import com.synonor.network.responseHandle.BaseResponse
import com.evnozo.yuejian.bean.DailyFortuneBean
import io.reactivex.rxjava3.core.Single

class FortuneRequestCache(
    private val accountId: () -> String,
    private val network: (String?, Int) -> Single<BaseResponse<DailyFortuneBean>>,
) {

    /**
     * Holding the scope keeps other accounts and older versions from sharing an entry.
     */
    data class CacheKey(
        val scope: FortuneScope,
        val date: String,
        val type: Int,
    ) {
        override fun toString(): String = "Key(scope=$scope, date=$date, type=$type)"
    }

    private var version: Long = 0
    private val lock = Any()

    /**
     * Data is kept as JSON and parsed again for each subscriber in getFortune.
     */
    private val cache = mutableMapOf<CacheKey, Single<BaseResponse<String?>>>()

    fun currentScope(): FortuneScope = synchronized(lock) {
        // The account id is read on every call, so an account change also makes earlier scopes
        // stale.
        FortuneScope(accountId(), version)
    }

    fun getFortune(
        date: String?,
        type: Int,
        scope: FortuneScope,
    ): Single<BaseResponse<DailyFortuneBean?>> {
        // The network receives the raw date, so callers whose dates format to one key share the
        // first caller's request.
        val key = CacheKey(
            scope = scope,
            date = FortuneCacheValidator.formatPeriodKey(FortuneType.DAY, date),
            type = type
        )
        return Single
            .defer { fetchAndCache(scope, key, date, type) }
            .map {
                // A clear made while the request was running drops its result here.
                if (!isValidScope(scope)) throw StaleFortuneException()
                BaseResponse<DailyFortuneBean?>(
                    it.msg,
                    it.data?.let { json ->
                        JsonUtils.fromJson(json, DailyFortuneBean::class.java)
                    },
                    it.code,
                    it.success,
                )
            }
    }

    // Bumps the version so that scopes handed out earlier are no longer valid.
    fun clear() {
        synchronized(lock) {
            version += 1
        }
    }

    fun runIfValid(scope: FortuneScope, action: () -> Unit): Boolean {
        synchronized(lock) {
            if (!isValidScope(scope)) return false
            // This runs under the lock, so a concurrent clear waits until the action returns.
            action()
            return true
        }
    }

    private fun fetchAndCache(
        scope: FortuneScope,
        key: CacheKey,
        date: String?,
        type: Int,
    ): Single<BaseResponse<String?>> {
        // The check and getOrPut share one lock, so concurrent callers with the same key get the
        // same Single.
        synchronized(lock) {
            if (!isValidScope(scope)) {
                return Single.error(StaleFortuneException())
            }
            return cache.getOrPut(key) {
                loadOrShare(key, date, type)
            }
        }
    }

    // One shared request per key; its entry is dropped again once the request has finished.
    private fun loadOrShare(
        key: CacheKey,
        date: String?,
        type: Int,
    ): Single<BaseResponse<String?>> {
        lateinit var shared: Single<BaseResponse<String?>>
        shared = Single.defer { fetchIfValid(key, date, type) }
            .map { it.mapResponse() }
            .doOnEvent { _, _ ->
                synchronized(lock) {
                    // The identity check keeps a finished request from removing a newer entry.
                    // Because cache() sits after doOnEvent, this runs once per request rather than
                    // once per subscriber. A cached error reaches every sharer, while the next
                    // call starts fresh.
                    if (cache[key] === shared) {
                        cache.remove(key)
                    }
                }
            }
            .cache()
        return shared
    }

    private fun fetchIfValid(
        key: CacheKey,
        date: String?,
        type: Int,
    ): Single<BaseResponse<DailyFortuneBean>> {
        if (!isValidScope(key.scope)) {
            return Single.error(StaleFortuneException())
        }
        return network(date, type)
    }

    fun isValidScope(scope: FortuneScope): Boolean = synchronized(lock) {
        scope.accountId.isNotBlank() && scope == currentScope()
    }

    private fun BaseResponse<DailyFortuneBean>.mapResponse(): BaseResponse<String?> {
        return BaseResponse(
            msg,
            data?.let { JsonUtils.toJson(it) },
            code,
            success,
        )
    }
}
