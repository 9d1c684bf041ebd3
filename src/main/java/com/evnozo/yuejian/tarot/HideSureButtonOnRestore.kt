/*
 * Sets the sure button to GONE, reaching it through the activity's binding when invoked.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class HideSureButtonOnRestore(
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.btSure.visibility = View.GONE
    }
}
