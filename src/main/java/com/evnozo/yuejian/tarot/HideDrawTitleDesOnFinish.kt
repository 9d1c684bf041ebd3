/*
 * Sets the draw title description to GONE, removing it from layout when invoked.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideDrawTitleDesOnFinish(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.tvDrawCardTitleDes.visibility = View.GONE
    }
}
