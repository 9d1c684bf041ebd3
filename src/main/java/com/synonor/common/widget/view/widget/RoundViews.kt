package com.synonor.common.widget.view.widget

import android.view.View
import app.roundview.RoundViewHelper

/**
 * What every Round* view does with its [RoundViewHelper]: a square measure when
 * rv_isWidthHeightEqual is set, and a fresh rounded background after each layout (half the height
 * as radius when rv_isRadiusHalfHeight is set).
 */
internal fun RoundViewHelper.squareMeasureSpec(view: View): Int? {
    if (!isWidthHeightEqual || view.width <= 0 || view.height <= 0) return null
    return View.MeasureSpec.makeMeasureSpec(maxOf(view.width, view.height), View.MeasureSpec.EXACTLY)
}

internal fun RoundViewHelper.onHostLayout(view: View) {
    if (isRadiusHalfHeight) cornerRadius = view.height / 2
    updateDrawables()
}
