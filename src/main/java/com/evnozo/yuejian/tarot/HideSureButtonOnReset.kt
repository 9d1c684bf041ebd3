/*
 * Sets the sure button to GONE. ResetCardViewsAction uses it as the onEnd of that button's
 * fade-out.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideSureButtonOnReset(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.btSure.visibility = View.GONE
    }
}
