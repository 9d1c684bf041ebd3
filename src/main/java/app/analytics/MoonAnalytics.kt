/*
 * Process-wide entry point that holds one runtime and the current scope key. init must run first:
 * track and flush throw IllegalStateException until a runtime exists. The runtime gets a lambda
 * that reads scopeKey, so a later setScopeKey takes effect without rebuilding it. Calling init
 * again replaces both the runtime and the foreground registration.
 */
package app.analytics

import android.content.Context
import com.calvemex.analytics.moon.ProcessLifecycleMoonAnalyticsLifecycleRegistrar

object MoonAnalytics {
    @Volatile
    private var scopeKey: String = "guest"
    private val runtimeFactory = MoonAnalyticsFactory

    private val lifecycleRegistrar = ProcessLifecycleMoonAnalyticsLifecycleRegistrar

    private var runtime: AnalyticsRuntime? = null

    private var lifecycleRegistration: LifecycleHandle? = null

    fun init(
        context: Context,
        config: MoonAnalyticsConfig,
        extensions: MoonAnalyticsExtensions
    ) {
        val appContext = context.applicationContext
        runtime = runtimeFactory.create(
            context = appContext,
            config = config,
            extensions = extensions
        ) { scopeKey }
        // The old registration is dropped before a new one is made, so repeated init calls do not
        // pile up foreground flush hooks.
        lifecycleRegistration?.unregister()
        lifecycleRegistration = if (config.flushOnForeground) {
            lifecycleRegistrar.register { flush() }
        } else {
            null
        }
        if (config.flushOnInit) {
            flush()
        }
    }

    fun track(
        eventType: String,
        eventName: String,
        properties: Map<*, *> = emptyMap<Any, Any>(),
        timestamp: Long? = null
    ) {
        requireRuntime().track(
            eventType = eventType,
            eventName = eventName,
            properties = properties,
            scopeKey = scopeKey,
            timestamp = timestamp
        )
    }

    fun flush() {
        // Only the scope key current at call time is cleared.
        requireRuntime().clearScope(scopeKey)
    }

    fun setScopeKey(scopeKey: String?) {
        // Null or blank input falls back to "guest"; for example "  " becomes "guest".
        this.scopeKey = scopeKey?.takeIf { it.isNotBlank() } ?: "guest"
    }

    private fun requireRuntime(): AnalyticsRuntime {
        return runtime ?: throw IllegalStateException(
            "MoonAnalytics.init must be called before using MoonAnalytics"
        )
    }
}
