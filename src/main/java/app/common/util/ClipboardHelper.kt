/*
 * Copies a string to the system clipboard as an unlabelled plain-text clip, replacing whatever
 * primary clip was there before.
 */
package app.common.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardHelper {

    fun copyToClipboard(activity: Activity, data: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, data)
        clipboard.setPrimaryClip(clip)
    }
}
