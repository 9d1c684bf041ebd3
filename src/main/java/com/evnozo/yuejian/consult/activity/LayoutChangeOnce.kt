/*
 * A one-shot layout listener. On the first layout change it unregisters itself, smooth-scrolls the
 * recycler view to the position if asked to, and then runs the optional callback, whether or not
 * it scrolled.
 */
package com.evnozo.yuejian.consult.activity

import android.view.View
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView

class LayoutChangeOnce(
    private val smoothScroll: Boolean,
    private val recyclerView: EdgeFadeRecyclerView,
    private val position: Int,
    private val callback: (() -> Unit)?,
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
        // Removing the listener first stops later layout passes, including ones caused by the
        // scroll, from running it again.
        v?.removeOnLayoutChangeListener(this)
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(position)
        }
        callback?.invoke()
    }
}
