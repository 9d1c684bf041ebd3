package com.synonor.common.widget.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.roundview.RoundViewHelper

/**
 * An edit text with the rounded background and stroke of the Round* views (rv_* attributes),
 * drawn by [delegate].
 */
open class RoundEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    val delegate = RoundViewHelper(this, context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) delegate.onHostLayout(this)
    }
}
