/*
 * A callback that fades in the sure and change buttons over 300 ms and makes both clickable again.
 */
package com.evnozo.yuejian.tarot

import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class ButtonsEnabledCallback(
    private val binding: ActivityCardDrawBinding
) : (Int) -> Unit {

    /**
     * The Int argument is ignored, so any value gives the same result.
     */
    override fun invoke(p1: Int) {
        binding.btSure.fadeIn(300)
        binding.btChange.fadeIn(300)
        binding.btSure.isClickable = true
        binding.btChange.isClickable = true
    }
}
