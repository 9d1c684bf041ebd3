package app.camera

/**
 * When a tracked card counts as exposed: at least half of it on screen, while the page is resumed,
 * for [EXPOSURE_DURATION_MS] without a break.
 */
object ExposureRules {
    const val EXPOSURE_DURATION_MS = 500L

    fun canStartTiming(visible: Boolean, atLeastResumed: Boolean): Boolean = visible && atLeastResumed

    fun shouldExpose(exposed: Boolean, visible: Boolean, atLeastResumed: Boolean, durationMs: Long): Boolean =
        !exposed && canStartTiming(visible, atLeastResumed) && durationMs >= EXPOSURE_DURATION_MS

    fun isVisibleEnough(visible: Boolean, viewWidth: Int, viewHeight: Int, visibleWidth: Int, visibleHeight: Int): Boolean {
        if (!visible || viewWidth <= 0 || viewHeight <= 0) return false
        return visibleWidth.toLong() * visibleHeight * 2 >= viewWidth.toLong() * viewHeight
    }
}
