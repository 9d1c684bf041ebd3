/*
 * Sets the draw title to GONE, removing it from layout rather than only making it transparent.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import com.evnozo.yuejian.databinding.ActivityCardDrawBinding

class HideDrawTitleAction(
    private val binding: ActivityCardDrawBinding
) : () -> Unit {

    override fun invoke() {
        binding.tvDrawCardTitle.visibility = View.GONE
    }
}
