/*
 * Reports app startup (cold or hot) and app shutdown with its session duration. It is driven by
 * calls for app creation, foreground resume, foreground loss and session reset. Boolean flags
 * record whether the app was created, whether it is resumed now, whether it has ever resumed and
 * whether the cold start was sent, so a cold start goes out once creation and a resume have both
 * happened, in either order. A foreground loss closes the ActiveSession opened by the last resume
 * or reset and keeps its elapsed time for the hot-start rule. Events are sent only in the main
 * process and only once the stored mention flag is false.
 */
package analytics

import android.os.SystemClock
import com.synonor.utils.AppInfo
import app.common.util.PreferenceUtils

object AppLifecycleTracker {
    private var appActivitySink: AppActivityEventSink = AppActivitySinkImpl
    private var appCreated = false
    private var sessionResumed = false
    private var hasBeenResumed = false
    private var coldStartReported = false
    private var lastPausedElapsedMs: Long? = null
    private var activeSession: ActiveSession? = null
    /**
     * Every report and session start depends on this check; outside the main process, a foreground
     * loss only clears state.
     */
    internal var sameSessionCheck: () -> Boolean = { AppInfo.currentProcessName() == AppInfo.mainProcessName() }
    /**
     * True only when the stored flag is false; when the key is absent the default is true, so this
     * check fails and nothing is reported.
     */
    internal var mentionShownCheck: () -> Boolean = { !PreferenceUtils.getBoolean(KEY_ISFIRST, true) }

    fun markAppCreated() {
        appCreated = true
        reportColdStartIfReady()
    }

    fun onForegroundLost(
        nowElapsedMs: Long = SystemClock.elapsedRealtime(),
        timestampMs: Long = System.currentTimeMillis()
    ) {
        // Outside the main process no pause time is recorded and the session is dropped without
        // sending a shutdown event.
        if (!sameSessionCheck()) {
            sessionResumed = false
            activeSession = null
            return
        }
        sessionResumed = false
        // Kept so that the next resume can measure how long the app stayed in the background.
        lastPausedElapsedMs = nowElapsedMs
        reportAppShutdown(nowElapsedMs, timestampMs)
    }

    fun onForegroundResumed(
        nowElapsedMs: Long = SystemClock.elapsedRealtime(),
        timestampMs: Long = System.currentTimeMillis()
    ) {
        if (sameSessionCheck()) {
            // Read before the flag is set, so the first resume can never count as a hot start.
            val hadPreviouslyResumed = hasBeenResumed
            sessionResumed = true
            hasBeenResumed = true
            // Until a cold start has actually been sent, each resume retries it; a hot start is
            // considered only after the cold start and an earlier resume.
            if (!coldStartReported) {
                reportColdStartIfReady()
            } else if (hadPreviouslyResumed) {
                reportHotStartIfDue(nowElapsedMs)
            }
        }
        // Runs outside the main process too, where it clears any session instead of opening one.
        startActiveSession(nowElapsedMs, timestampMs)
    }

    fun onSessionReset(
        nowElapsedMs: Long = SystemClock.elapsedRealtime(),
        timestampMs: Long = System.currentTimeMillis()
    ) {
        // A reset retries the cold start and opens a fresh session, but leaves the recorded pause
        // time untouched.
        reportColdStartIfReady()
        startActiveSession(nowElapsedMs, timestampMs)
    }

    private fun startActiveSession(nowElapsedMs: Long, timestampMs: Long) {
        if (!sameSessionCheck() || !mentionShownCheck()) {
            activeSession = null
            return
        }
        activeSession = ActiveSession(
            startElapsedMs = nowElapsedMs,
            startTimestampMs = timestampMs
        )
    }

    private fun reportColdStartIfReady() {
        if (!appCreated || !sessionResumed || coldStartReported) return
        val reported = reportStartup("cold")
        // Only a sent event sets the flag, so a report blocked by the process or mention check is
        // retried on a later resume or reset.
        if (reported) {
            coldStartReported = true
        }
    }

    private fun reportHotStartIfDue(nowElapsedMs: Long) {
        // The pause time is consumed before the threshold test, so a short trip to the background
        // is not carried over to later resumes.
        val backgroundElapsedMs = lastPausedElapsedMs ?: return
        lastPausedElapsedMs = null
        // Example: paused at 100000 and resumed at 125000 gives 25000, below 30000, so nothing is
        // sent; resumed at 131000 gives 31000 and reports hot.
        if (nowElapsedMs - backgroundElapsedMs < HOT_START_BACKGROUND_DURATION_MS) return
        reportStartup("hot")
    }

    private fun reportAppShutdown(nowElapsedMs: Long, timestampMs: Long) {
        val session = activeSession ?: return
        // Cleared before the mention check, so each session yields at most one shutdown event even
        // when that event is skipped.
        activeSession = null
        if (!mentionShownCheck()) return
        val durationMs = nowElapsedMs - session.startElapsedMs
        // A zero or negative duration, for example a pause on the same elapsed tick, sends
        // nothing.
        if (durationMs <= 0L) return
        appActivitySink.sendEvent(
            eventType = "app_activity",
            eventName = "app_shutdown",
            properties = mapOf(
                "duration_ms" to durationMs,
                "startup_timestamp_ms" to session.startTimestampMs,
                "shutdown_timestamp_ms" to timestampMs
            )
        )
    }

    private fun reportStartup(type: String): Boolean {
        // appCreated is checked here as well because the hot-start path reaches this method
        // without checking it.
        if (!appCreated || !sameSessionCheck() || !mentionShownCheck()) return false
        appActivitySink.sendEvent(
            eventType = "app_activity",
            eventName = "app_startup",
            properties = mapOf("type" to type)
        )
        return true
    }

    private data class ActiveSession(
        val startElapsedMs: Long,
        val startTimestampMs: Long
    )

    private const val HOT_START_BACKGROUND_DURATION_MS = 30_000L
    private const val KEY_ISFIRST = "key_isfirst_show_mention"
}
