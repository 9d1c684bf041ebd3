/*
 * A Runnable that animates every view in the array to alpha 1 over 500 ms, with all the animations
 * started in the same pass.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class FadeInViewsRunnable(
    private val view: View,
    private val views: Array<View>
) : Runnable {

    override fun run() {
        views.forEach { it.animate().alpha(1f).setDuration(500).start() }
    }
}
