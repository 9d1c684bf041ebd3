/*
 * Forwards library log messages to the debug logger, so they obey its enabled flag.
 */
package app.analytics

import analytics2.Logger

internal class LoggerAdapter(
    private val debugLogger: DebugLogger
) : Logger {
    override fun log(message: String) {
        debugLogger.logDebug(message)
    }
}
