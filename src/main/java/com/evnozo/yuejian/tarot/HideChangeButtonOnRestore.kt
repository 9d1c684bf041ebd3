/*
 * Sets the change button to GONE, reaching it through the activity's binding when invoked.
 */
package com.evnozo.yuejian.tarot

import android.view.View

class HideChangeButtonOnRestore(
    private val activity: CardDrawActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.btChange.visibility = View.GONE
    }
}
