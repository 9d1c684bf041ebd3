/*
 * Sets the draw title description to GONE, so it also stops taking layout space.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideDrawTitleDesAction(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.tvDrawCardTitleDes.visibility = View.GONE
    }
}
