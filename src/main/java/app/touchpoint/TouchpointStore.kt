/*
 * Builds one process-wide ThrottleStore lazily and wires it to preferences, the sync and receipt
 * endpoints and analytics. Each public entry point first calls refreshFor with the current account
 * key, so an account switch or a new local day is applied before a snapshot is read or updated.
 * The key joins the login account id and the client id with "@", and local state is stored per
 * key. persistOnMainThread runs refreshFor on the main looper when it is called from another
 * thread.
 */
package app.touchpoint

import android.os.Handler
import android.os.Looper
import app.analytics.MoonAnalytics
import app.auth.NetworkServiceInitializer
import log.Logger
import app.common.util.JsonUtils
import app.common.util.PreferenceUtils
import client.ClientIdentity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.synonor.common.utils.LoginUtils
import api.ApiCallback
import api.ApiError
import rx.CallAdapterHelper

object TouchpointStore {
    val store by lazy {
        ThrottleStore(
            clockMillis = System::currentTimeMillis,
            readLocalState = { account ->
                runCatching {
                    // A blank value under the full key means either a new client suffix or no
                    // state at all; the bare account key is then tried.
                    val stored = PreferenceUtils.getString(touchpointKey(account), "")!!
                    // Nothing under the full key: fall back to the key without the client suffix.
                    val migrated = stored.isBlank()
                    JsonUtils.fromJson(
                        if (migrated) PreferenceUtils.getString(touchpointKey(account.substringBefore('@')), "") else stored,
                        JsonObject::class.java
                    )?.let {
                        TouchpointParser.parseState(it, "72", ThrottleStore.dayOf(System.currentTimeMillis()))
                    }?.also {
                        // State carried over from the bare key keeps its limits and counters but
                        // drops the cached message, history and confirmed invalidations.
                        if (migrated) {
                            it.cached = null
                            it.history = emptyList()
                            it.confirmedInvalidations = emptyMap()
                        }
                    }
                    // An account with nothing stored starts today's state, which its first sync fills.
                    ?: com.evnozo.yuejian.touchpoint.TouchpointState(ThrottleStore.dayOf(System.currentTimeMillis()))
                }.onFailure {
                    // A read failure yields null, and refreshFor then stops early because it has
                    // no state to work on.
                    Logger.w("Touchpoint local state unreadable")
                }.getOrNull()
            },
            writeLocalState = { account, localState ->
                PreferenceUtils.putString(touchpointKey(account), JsonUtils.toJson(localState))
            },
            syncWorker = { nonReplyCount, complete ->
                var done = false
                fun once(result: TouchpointResult?) {
                    // The callback may see onSuccess followed by onComplete; this guard hands
                    // ThrottleStore exactly one result per sync.
                    if (done) return
                    done = true
                    complete(result)
                }
                Logger.i("Touchpoint sync started nonReplyCount=$nonReplyCount")
                NetworkServiceInitializer.noRetryService.syncNotification(mapOf("shownNonReplyCountToday" to nonReplyCount))
                    .compose(CallAdapterHelper.bindLifecycle())
                    .subscribe(object : ApiCallback<JsonObject?>() {
                        override fun onSuccess(data: JsonObject?) {
                            // Refreshing before the result is delivered applies any account or day
                            // change first, so startSync's generation and day checks discard a
                            // result meant for an earlier account; the pending sync is still set,
                            // so this refresh starts no new sync.
                            refresh()
                            // An unparsable body becomes null, which ThrottleStore handles like a
                            // failed sync while still recording the day as synced.
                            val result = data?.let { runCatching { TouchpointParser.parseResult(it, "72") }.getOrNull() }
                            Logger.i(
                                "Touchpoint sync complete valid=${result != null} " +
                                    "message=${result?.message?.deliveryId}"
                            )
                            once(result)
                        }

                        override fun onError(error: ApiError) {
                            Logger.w("Touchpoint sync failed; preserving throttle")
                            refresh()
                            once(null)
                        }

                        // A completion without a prior success still ends the sync with no result,
                        // so the pending sync is cleared.
                        override fun onComplete() = once(null)
                    })
            },
            receiptWorker = { deliveryId, event ->
                NetworkServiceInitializer.noRetryService.acknowledgeNotification(
                    mapOf("deliveryId" to deliveryId, "event" to event)
                ).compose(CallAdapterHelper.bindLifecycle())
                    .subscribe(object : ApiCallback<JsonElement?>() {
                        override fun onSuccess(data: JsonElement?) {
                            Logger.i(
                                "Touchpoint receipt " +
                                    "$deliveryId $event success=true"
                            )
                        }

                        // Receipt failures are only logged; nothing here sends the receipt again.
                        override fun onError(error: ApiError) {
                            Logger.w("Touchpoint receipt failed: $event")
                        }
                    })
            },
            displayTracker = { message ->
                MoonAnalytics.track(
                    "touchpoint",
                    "touchpoint_history_display",
                    mapOf("delivery_id" to message.deliveryId)
                )
            }
        )
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A missing or blank login id gives null, which makes refreshFor clear the held state.
     */
    fun currentAccountKey(): String? = LoginUtils.accountId?.takeIf { it.isNotBlank() }?.let {
        "$it@${ClientIdentity.currentId()}"
    }

    fun getCachedState(): ThrottleStore.ThrottleSnapshot? {
        refresh()
        return store.current()
    }

    /**
     * The snapshot is compared against the refreshed account and day, so one taken before a switch
     * or day change returns false.
     */
    fun updateMemoryState(state: ThrottleStore.ThrottleSnapshot?): Boolean {
        if (state == null) return false
        refresh()
        return store.update(state, ThrottleKind.MEMORY_INTRO, ThrottleFlag.MEMORY_ENABLED)
    }

    fun persistOnMainThread() {
        val account = currentAccountKey()
        // The account key is read on the caller's thread; only refreshFor runs on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            store.refreshFor(account)
        } else {
            mainHandler.post { store.refreshFor(account) }
        }
    }

    fun refresh() {
        store.refreshFor(currentAccountKey())
    }

    private fun touchpointKey(account: String) = "touchpoint.android.v1.$account"
}
