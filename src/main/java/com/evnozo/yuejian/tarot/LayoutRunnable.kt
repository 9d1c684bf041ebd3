/*
 * A Runnable that passes the stored card view to the activity's revealCardView when it runs.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class LayoutRunnable(
    private val view: View,
    private val activity: CardDrawActivity,
    private val cardView: View
) : Runnable {

    override fun run() {
        activity.revealCardView(cardView)
    }
}
