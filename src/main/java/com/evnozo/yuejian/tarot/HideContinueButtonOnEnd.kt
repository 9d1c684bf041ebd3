/*
 * Sets the continue button to GONE. ShowSpreadAction uses it as the fade-out onEnd when the spread
 * starts at index 0.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideContinueButtonOnEnd(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.btContinue.visibility = View.GONE
    }
}
