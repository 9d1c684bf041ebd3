package app.camera

/** A running exposure check that ExposureTracker starts when a view is bound and stops when it is not. */
interface ExposureHandle {
    fun start()
    fun stop()
}
