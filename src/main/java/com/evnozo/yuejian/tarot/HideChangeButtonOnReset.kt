/*
 * Sets the change button to GONE. ResetCardViewsAction uses it as the onEnd of the button's
 * fade-out, so the button also stops taking layout space.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideChangeButtonOnReset(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.btChange.visibility = View.GONE
    }
}
