/*
 * Sends a batch of stored events as one JSON POST and maps the outcome to a send result. The
 * batch's scope is taken from its first event and compared with the current scope, and a non-guest
 * batch whose scope differs is deferred without any network call. Otherwise the merged headers are
 * attached, minus Authorization for guest batches. The call is then executed synchronously, and
 * both request and response are dumped to the debug logger.
 */
package app.analytics

import analytics2.EventSink
import analytics2.SendResult
import com.calvemex.analytics.core.StoredAnalyticsEvent
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class EventUploader(
    private val endpointResolver: EndpointResolver,
    private val requestEncoder: EventJsonSerializer,
    private val headerComposer: HeaderComposer,
    private val responseEvaluator: ResponseEvaluator,
    private val config: MoonAnalyticsConfig,
    private val currentScopeKeyProvider: () -> String,
    private val callFactory: Call.Factory,
    private val debugLogger: DebugLogger
) : EventSink {
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Empty input counts as success and sends no request. For example, a first event with a null
     * scope resolves to guest and is never deferred, while scope u1 returns Deferred when the
     * current scope is u2 or blank, since blank resolves to guest.
     */
    override fun upload(events: List<StoredAnalyticsEvent>): SendResult {
        if (events.isEmpty()) {
            return SendResult.Success
        }

        val endpointUrl = endpointResolver.resolveEndpoint(config)
        val payload = requestEncoder.serialize(events)
        val firstEvent = events.first()
        val eventScopeKey = ScopeKeys.resolveScopeKey(firstEvent.scopeKey)
        val currentScopeKey = ScopeKeys.resolveScopeKey(currentScopeKeyProvider())
        if (ScopeKeys.isUploadDeferred(eventScopeKey, currentScopeKey)) {
            debugLogger.logDebug(
                "analytics upload deferred: eventScopeKey=$eventScopeKey, currentScopeKey=$currentScopeKey"
            )
            return SendResult.Deferred
        }
        val headers = ScopeKeys.scopedHeaders(headerComposer.composeHeaders(), eventScopeKey)
        val requestBuilder = Request.Builder()
            .url(endpointUrl)
            .apply {
                headers.forEach { (name, value) ->
                    header(name, value)
                }
            }
            .post(payload.toRequestBody(jsonMediaType))

        val startTimeMillis = System.currentTimeMillis()
        debugLogger.logRequest(
            eventType = firstEvent.eventType,
            eventName = firstEvent.eventName,
            url = endpointUrl,
            method = "POST",
            headers = headers,
            body = payload
        )
        // Any exception thrown while executing the call or reading the body becomes a failure
        // carrying that throwable, while an HTTP status the evaluator rejects becomes a failure
        // with none. The measured duration also covers request logging and reading the body.
        return runCatching {
            callFactory.newCall(requestBuilder.build()).execute().use { response ->
                val body = response.body?.string().orEmpty()
                val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
                // Repeated response headers are folded into one comma-joined value so they fit the
                // logger's single-value map.
                val responseHeaders = response.headers.toMultimap()
                    .mapValues { (_, values) -> values.joinToString(",") }
                debugLogger.logResponse(
                    eventType = firstEvent.eventType,
                    eventName = firstEvent.eventName,
                    code = response.code,
                    message = response.message,
                    durationMs = elapsedTimeMillis,
                    headers = responseHeaders,
                    body = body
                )
                if (responseEvaluator.isSuccessful(response.code)) {
                    SendResult.Success
                } else {
                    SendResult.Failure()
                }
            }
        }.getOrElse { error ->
            debugLogger.logError("analytics upload failed: ${error.javaClass.simpleName}: ${error.message}")
            SendResult.Failure(throwable = error)
        }
    }
}
