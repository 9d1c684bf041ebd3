/*
 * Sets the change button to GONE, reading the binding from the activity at call time.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class HideChangeButtonOnStart(
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.btChange.visibility = View.GONE
    }
}
