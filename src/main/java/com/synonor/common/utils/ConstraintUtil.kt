package com.synonor.common.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Edits the constraints of a [ConstraintLayout]: [begin] copies them, the pins change the copy, [commit] applies it. */
class ConstraintUtil(private val layout: ConstraintLayout) {
    private val set = ConstraintSet()

    fun begin() = apply { set.clone(layout) }

    /** Pins [view]'s end to [target]'s end and lets go of its start. */
    fun End_to_End_of(view: Int, target: Int) = apply {
        set.clear(view, ConstraintSet.START)
        set.connect(view, ConstraintSet.END, target, ConstraintSet.END)
    }

    /** Pins [view]'s start to [target]'s start and lets go of its end. */
    fun Start_toStartof(view: Int, target: Int) = apply {
        set.clear(view, ConstraintSet.END)
        set.connect(view, ConstraintSet.START, target, ConstraintSet.START)
    }

    fun commit() = set.applyTo(layout)
}
