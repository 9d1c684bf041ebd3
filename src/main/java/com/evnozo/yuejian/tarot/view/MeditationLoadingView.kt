package com.evnozo.yuejian.tarot.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The loading view of the consult and card-draw screens. stopAnimation ends the running loop and
 * hands over to the callback set with setOnAnimationEnd, which hides the view.
 */
class MeditationLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onAnimationEnd: (() -> Unit)? = null

    fun setOnAnimationEnd(callback: (() -> Unit)?) {
        onAnimationEnd = callback
    }

    fun stopAnimation() {
        animate().cancel()
        val callback = onAnimationEnd
        onAnimationEnd = null
        callback?.invoke()
    }
}
