/*
 * Wires one analytics runtime from config and extensions. Events go into a SharedPreferences store
 * capped at maxCacheCount. An EventFlusher takes batches of batchSize from that store and sends
 * them through EventUploader. The EventTracker on top records events and holds the flusher. The
 * scope key comes in as a provider function, not a fixed value, and is handed to the uploader.
 */
package app.analytics

import android.content.Context
import analytics2.EventFlusher
import analytics2.EventSink
import analytics2.EventTracker
import analytics2.SharedPreferencesEventStore
import analytics2.SuccessRetryPolicy
import analytics2.TakeLastBatchPolicy

internal object MoonAnalyticsFactory {
    fun create(
        context: Context,
        config: MoonAnalyticsConfig,
        extensions: MoonAnalyticsExtensions,
        currentScopeKeyProvider: () -> String
    ): AnalyticsRuntime {
        // One DebugLogger serves the uploader directly and the flusher through LoggerAdapter.
        val logger = DebugLogger(config.debug)
        val loggerAdapter = LoggerAdapter(logger)
        // The flusher and the tracker both get this same store instance, so they work on one
        // cache.
        val eventStore = SharedPreferencesEventStore(
            context = context,
            capacity = config.maxCacheCount
        )
        val headerProvider = HeaderComposer(
            runtimeHeaderProvider = RuntimeHeaderProvider(context),
            headerProviders = extensions.headerProviders
        )
        val uploader = EventUploader(
            endpointResolver = EndpointResolver,
            requestEncoder = EventJsonSerializer,
            headerComposer = headerProvider,
            responseEvaluator = ResponseEvaluator,
            config = config,
            currentScopeKeyProvider = currentScopeKeyProvider,
            callFactory = HttpClientFactory.createClientBuilder(),
            debugLogger = logger
        )
        // Wraps the uploader as an EventSink so the flusher can send batches without knowing about
        // HTTP.
        val eventSender = EventSink { events ->
            uploader.upload(events)
        }
        val eventFlusher = EventFlusher(
            eventStore = eventStore,
            batchPolicy = TakeLastBatchPolicy(limit = config.batchSize),
            retryPolicy = SuccessRetryPolicy(),
            transport = eventSender,
            logger = loggerAdapter
        )
        // Extension providers and interceptors reach the tracker here; header sources go only to
        // HeaderComposer above.
        val client = EventTracker(
            eventStore = eventStore,
            flushDispatcher = eventFlusher,
            commonPropertyProviders = extensions.commonPropertyProviders,
            eventInterceptors = extensions.eventInterceptors
        )
        return AnalyticsFacade(client = client)
    }
}
