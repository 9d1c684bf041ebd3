/*
 * Pure helpers that decide whether image catching applies to a schedule, name its JPEG files, let
 * a callback fire only once, and rebuild an ordered URL list from indexed parts.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean

internal object ImageCatchUtils {
    fun isEnabledWithId(enabled: Boolean, scheduleId: Long): Boolean {
        return enabled && scheduleId > 0L
    }

    /**
     * Example: scheduleId 7, index 2, uuid ab gives image_catch_7_2_ab.jpg; without an index,
     * image_catch_7_ab.jpg.
     */
    fun buildImageCatchFileName(scheduleId: Long, uuid: String, index: Int? = null): String {
        return if (index == null) {
            "image_catch_${scheduleId}_$uuid.jpg"
        } else {
            "image_catch_${scheduleId}_${index}_$uuid.jpg"
        }
    }

    fun tryMarkDelivered(callbackDelivered: AtomicBoolean): Boolean {
        // Only the first caller, across threads, gets true; every later call sees the flag already
        // set.
        return callbackDelivered.compareAndSet(false, true)
    }

    // Places every URL at its index; returns null on out-of-range, empty, duplicate or missing entries.
    fun assembleIndexedUrls(totalCount: Int, indexedUrls: List<Pair<Int, String>>): ArrayList<String>? {
        // A totalCount of zero or less throws instead of returning null.
        require(totalCount > 0) { "totalCount must be greater than 0" }
        val aligned = arrayOfNulls<String>(totalCount)
        indexedUrls.forEach { (index, url) ->
            if (index !in 0 until totalCount || url.isEmpty() || aligned[index] != null) {
                return null
            }
            aligned[index] = url
        }
        // Example: totalCount 3 with entries only for indices 0 and 2 leaves slot 1 null, so the
        // result is null.
        if (aligned.any { it.isNullOrEmpty() }) {
            return null
        }
        return ArrayList(aligned.filterNotNull())
    }
}
