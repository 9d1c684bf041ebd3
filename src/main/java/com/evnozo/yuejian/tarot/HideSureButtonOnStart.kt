/*
 * Sets the sure button to GONE, reading the binding from the activity at call time.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class HideSureButtonOnStart(
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.btSure.visibility = View.GONE
    }
}
