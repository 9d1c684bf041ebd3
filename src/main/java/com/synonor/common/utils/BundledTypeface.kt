/*
 * Turns a font resource into a Typeface by copying the raw file to a temporary cache file and
 * loading it from disk, caching each result by resource id. getFont tries that path first and
 * falls back to ResourcesCompat whenever it returns null.
 */
package com.synonor.common.utils

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import log.Logger
import java.io.File
import java.io.IOException

/** Loads font resources bundled in the app by copying them to a cache file. */
object BundledTypeface {
    /**
     * Read and filled only inside the synchronized loadFontFile. Failed loads are not stored, so
     * they are retried on the next call.
     */
    private val fileTypefaces = SparseArray<Typeface>()

    @JvmStatic
    fun getFont(context: Context, resId: Int): Typeface? =
        loadFontFile(context, resId) ?: ResourcesCompat.getFont(context, resId)

    @Synchronized
    internal fun loadFontFile(context: Context, resId: Int): Typeface? {
        fileTypefaces.get(resId)?.let { return it }

        val value = TypedValue()
        context.resources.getValue(resId, value, true)
        // With references resolved, the value's string is the resource's file path, and its
        // extension decides whether the copy is attempted; an xml resource, for example, returns
        // null here.
        val path = value.string?.toString() ?: return null
        val extension = path.substringAfterLast('.')
        if (extension !in fontExtensions) return null

        return try {
            val file =
                File.createTempFile(
                    "bundled-font-",
                    ".$extension",
                    context.cacheDir,
                )
            try {
                context.resources.openRawResource(resId).use { input ->
                    file.outputStream().use(input::copyTo)
                }
                val typeface = Typeface.createFromFile(file)
                fileTypefaces.put(resId, typeface)
                typeface
            } finally {
                // The temp file is removed whether or not loading succeeded; only the Typeface is
                // kept.
                file.delete()
            }
        } catch (error: IOException) {
            // Only IOException is caught; other exceptions propagate to the caller.
            Logger.log("Could not load bundled font %d from the app cache: %s", resId, error.javaClass.simpleName)
            null
        }
    }

    private val fontExtensions = setOf("otf", "ttf", "ttc")
}
