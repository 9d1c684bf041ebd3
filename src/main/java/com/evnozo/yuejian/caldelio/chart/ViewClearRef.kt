package com.evnozo.yuejian.caldelio.chart

import app.camera.ExposureTracker

/**
 * Function wrapper that calls ExposureTracker.unbindView for each view it receives.
 */
class ViewClearRef(
    private val receiver: ExposureTracker<*, android.view.View>
) : (android.view.View) -> Unit {
    fun clearView(it: android.view.View) {
receiver.unbindView(it)
}

override fun invoke(view: android.view.View) = clearView(it = view)

}
