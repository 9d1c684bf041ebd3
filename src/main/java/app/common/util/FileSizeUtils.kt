package app.common.util

import java.io.File
import java.util.Locale

/** The size of a file as text: bytes, KB or MB. */
object FileSizeUtils {

    @JvmStatic
    fun getSize(file: File?): String {
        val bytes = file?.takeIf { it.exists() }?.length() ?: 0L
        return when {
            bytes < 1024 -> "${bytes}B"
            bytes < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", bytes / 1024.0)
            else -> String.format(Locale.US, "%.2fMB", bytes / (1024.0 * 1024.0))
        }
    }
}
