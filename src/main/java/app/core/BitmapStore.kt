/*
 * Reads and writes bitmaps as files in the app's internal files directory, and draws a View into a
 * new bitmap. loadBitmap returns null when the file is missing or any exception is thrown.
 * saveBitmap writes PNG data and closes the stream on every path, including when the bitmap is
 * null.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Bitmap 本地存储工具。
 */
object BitmapStore {
    /**
     * 读取内部存储中的 Bitmap。
     */
    fun loadBitmap(context: Context, filename: String): Bitmap? {
        return try {
            val file = File(context.filesDir, filename)
            if (!file.exists()) {
                return null
            }
            // The path is built the same way as the File checked above; decodeFile also returns
            // null when the file exists but cannot be decoded.
            BitmapFactory.decodeFile(context.filesDir.path + "/" + filename)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 保存 Bitmap 到内部存储。
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?, filename: String) {
        val outputStream = try {
            // Opening the stream creates or truncates the file before the bitmap is checked, so a
            // null bitmap leaves an empty file behind.
            FileOutputStream(File(context.filesDir, filename))
        } catch (e: Exception) {
            e.stackTrace
            return
        }

        if (bitmap == null) {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return
        }

        try {
            // PNG is lossless, so the quality value 80 is ignored by the compressor.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed compress deletes the partly written file; the finally block still closes
            // the stream.
            File(context.filesDir, filename).delete()
        } finally {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 截取 View 快照。
     */
    fun captureView(view: View): Bitmap {
        // Bitmap.createBitmap throws if the width or height is zero, so the view must already be
        // laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
