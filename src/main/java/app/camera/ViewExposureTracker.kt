/*
 * Fires onExposed once after the target view has stayed visible enough while the lifecycle is
 * resumed. Scroll, layout, attach and resume events all lead into scheduleCheck, which keeps a
 * single pending checkExposure on the main handler. checkExposure times an unbroken visible run in
 * startTimeMs and reschedules itself until ExposureRules accepts the duration. Detach, pause or
 * lost visibility clear startTimeMs, so timing restarts. Exposure sets exposed and calls
 * stopTracking.
 */
package app.camera

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 卡片曝光检测：不可见时重置计时，曝光后停止检测
 */
class ViewExposureTracker(
    private val targetView: View,
    lifecycleOwner: LifecycleOwner,
    private val onExposed: () -> Unit
) {
    private val lifecycle = lifecycleOwner.lifecycle
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Null means no visible run is in progress. It is set on the first passing check and measured
     * against on later ones.
     */
    private var startTimeMs: Long? = null
    private var exposed = false
    /**
     * Remembers which observer holds scrollListener, because a view can hand out a different
     * observer after it reattaches.
     */
    private var viewTreeObserver: ViewTreeObserver? = null
    private val visibleRect = Rect()

    private val checkRunnable = Runnable {
        checkExposure()
    }

    private val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        scheduleCheck(0)
    }

    private val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        scheduleCheck(0)
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            addScrollListener()
            scheduleCheck(0)
        }

        override fun onViewDetachedFromWindow(v: View) {
            startTimeMs = null
            removeScrollListener()
            handler.removeCallbacks(checkRunnable)
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> scheduleCheck(0)
            Lifecycle.Event.ON_PAUSE -> {
                startTimeMs = null
                handler.removeCallbacks(checkRunnable)
            }

            Lifecycle.Event.ON_DESTROY -> stopTracking()
            else -> Unit
        }
    }

    init {
        // Registered before startTracking, so ON_RESUME already schedules a check even if tracking
        // has not started.
        lifecycle.addObserver(lifecycleObserver)
    }

    fun startTracking() {
        if (exposed) {
            return
        }
        lifecycle.addObserver(lifecycleObserver)
        targetView.addOnLayoutChangeListener(layoutListener)
        targetView.addOnAttachStateChangeListener(attachListener)
        addScrollListener()
        // Posting defers the first check until the work already queued on the UI thread has run.
        targetView.post {
            scheduleCheck(0)
        }
    }

    /**
     * Leaves exposed untouched, so a tracker that has fired stays inert and startTracking returns
     * at once.
     */
    fun stopTracking() {
        handler.removeCallbacks(checkRunnable)
        removeScrollListener()
        targetView.removeOnLayoutChangeListener(layoutListener)
        targetView.removeOnAttachStateChangeListener(attachListener)
        lifecycle.removeObserver(lifecycleObserver)
        startTimeMs = null
    }

    private fun checkExposure() {
        if (exposed) {
            return
        }
        val visible = isViewVisible()
        if (visible.not()) {
            startTimeMs = null
            return
        }
        val resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // Visible but not resumed: retry in 500 ms without counting any time.
        if (ExposureRules.canStartTiming(visible = visible, atLeastResumed = resumed).not()) {
            startTimeMs = null
            scheduleCheck(500L)
            return
        }
        val now = SystemClock.elapsedRealtime()
        val startTime = startTimeMs ?: now.also { startTimeMs = it }
        val duration = now - startTime
        if (ExposureRules.shouldExpose(exposed, true, true, duration)) {
            exposed = true
            stopTracking()
            onExposed()
        } else {
            // Waits for the rest of the 500 ms window; for example, 200 ms elapsed gives a 300 ms
            // delay.
            scheduleCheck(500L - duration)
        }
    }

    private fun isViewVisible(): Boolean {
        // Fills visibleRect with the clipped on-screen bounds; false means no part is visible.
        val globalVisible = targetView.getGlobalVisibleRect(visibleRect)
        val visible = targetView.isShown &&
                targetView.isAttachedToWindow &&
                globalVisible
        return ExposureRules.isVisibleEnough(
            visible = visible,
            viewWidth = targetView.width,
            viewHeight = targetView.height,
            visibleWidth = visibleRect.width(),
            visibleHeight = visibleRect.height()
        )
    }

    private fun addScrollListener() {
        // A dead observer cannot take listeners, so attaching is left to the attach listener the
        // next time the view attaches.
        val observer = targetView.viewTreeObserver.takeIf { it.isAlive } ?: return
        if (viewTreeObserver === observer) {
            return
        }
        removeScrollListener()
        observer.addOnScrollChangedListener(scrollListener)
        viewTreeObserver = observer
    }

    private fun removeScrollListener() {
        viewTreeObserver?.takeIf { it.isAlive }?.removeOnScrollChangedListener(scrollListener)
        viewTreeObserver = null
    }

    private fun scheduleCheck(delayInMilliseconds: Long) {
        if (exposed) {
            return
        }
        // Removing first keeps at most one pending check, so a burst of scroll events becomes a
        // single check.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, delayInMilliseconds)
    }
}
