package app.camera

/**
 * Exposes start and stop of an ViewExposureTracker through ExposureHandle.
 */
class TrackerLifecycle(private val tracker: ViewExposureTracker) : ExposureHandle {
    override fun start() {
        tracker.startTracking()
    }

    override fun stop() {
        tracker.stopTracking()
    }
}
