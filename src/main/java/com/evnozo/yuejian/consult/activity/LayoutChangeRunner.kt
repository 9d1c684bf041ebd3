/*
 * A one-shot layout listener that unregisters itself on the first layout change and then passes
 * the index and callback to the activity's scrollAndRun.
 */
package com.evnozo.yuejian.consult.activity

import android.view.View

class LayoutChangeRunner(
    private val activity: ConsultActivity,
    private val index: Int,
    private val callback: () -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener is removed before scrolling, so layout passes caused by the scroll do not
        // trigger it again.
        v?.removeOnLayoutChangeListener(this)
        activity.scrollAndRun(index, callback)
    }
}
