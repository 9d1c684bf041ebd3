/*
 * A ConstraintLayout that, while mClickable is true, consumes every touch event at dispatch, so
 * neither its children nor its own touch handling receive them.
 */
package com.evnozo.yuejian.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class InputViewGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var mClickable = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mClickable) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

}
