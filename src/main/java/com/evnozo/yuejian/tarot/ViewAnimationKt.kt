/*
 * Fade a View in or out through its property animator, running an optional callback when the
 * animation ends.
 */
package com.evnozo.yuejian.tarot

import android.view.View

/**
 * 渐显 [View]，在动画结束后可执行回调。
 */
fun View.fadeIn(durationMillis: Long = 300L, onEnd: (() -> Unit)? = null) {
    visibility = View.VISIBLE
    alpha = 0f
    animate()
        .alpha(1f)
        .setDuration(durationMillis)
        .withEndAction { onEnd?.invoke() }
        .start()
}

/**
 * 渐隐 [View]，在动画结束后可执行回调。
 */
fun View.fadeOut(durationMillis: Long = 300L, onEnd: (() -> Unit)? = null) {
    // Only alpha changes; visibility stays as it was.
    animate()
        .alpha(0f)
        .setDuration(durationMillis)
        .withEndAction { onEnd?.invoke() }
        .start()
}
