/*
 * Waits 500 ms in a coroutine, then hides the view while keeping its layout space.
 */
package com.evnozo.yuejian.tarot

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun hideAfterDelay(v: View) {
    delay(500)
    v.visibility = View.INVISIBLE
}
