package app.camera

/**
 * Exposes start and stop of an ExposureTracker2 through ExposureHandle.
 */
class TrackerLifecycle(private val tracker: ExposureTracker2) : ExposureHandle {
    override fun start() {
        tracker.startTracking()
    }

    override fun stop() {
        tracker.stopTracking()
    }
}
