/*
 * Sets the continue button to GONE. ShowSpreadAction uses it as the fade-out onEnd in the branch
 * for later spread positions.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideContinueButtonOnDone(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.btContinue.visibility = View.GONE
    }
}
