// Stand-in for uCrop's crop screen (not served here): crops without user interaction to the largest centred
// rectangle of the asked aspect ratio (none asked: the whole image), saves it and returns the output Uri.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val input: Uri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI) ?: error("no input uri")
            val output: Uri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI) ?: error("no output uri")
            val source = contentResolver.openInputStream(input).use { BitmapFactory.decodeStream(it) }
                ?: error("cannot decode $input")
            val cropped = crop(source, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
                intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
            open(output).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: Exception) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }

    private fun open(uri: Uri): OutputStream =
        if (uri.scheme == "file" || uri.scheme == null) FileOutputStream(File(uri.path!!))
        else contentResolver.openOutputStream(uri) ?: error("cannot write $uri")

    companion object {
        /** The largest centred part of [bitmap] whose width:height is x:y. */
        fun crop(bitmap: Bitmap, x: Float, y: Float): Bitmap {
            if (x <= 0f || y <= 0f) return bitmap
            val w = bitmap.width
            val h = bitmap.height
            var cw = w
            var ch = Math.round(w * y / x)
            if (ch > h) {
                ch = h
                cw = Math.round(h * x / y)
            }
            return Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch)
        }
    }
}
