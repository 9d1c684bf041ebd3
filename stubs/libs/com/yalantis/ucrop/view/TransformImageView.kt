// Stand-in for uCrop's TransformImageView (not served here): an ImageView that tells its listener when the
// image is loaded or fails, and of scale and rotation changes.
package com.yalantis.ucrop.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView

open class TransformImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs) {
    interface TransformImageListener {
        fun onLoadComplete()
        fun onLoadFailure(e: Exception)
        fun onRotate(currentAngle: Float)
        fun onScale(currentScale: Float)
    }

    var transformImageListener: TransformImageListener? = null

    fun setImageUri(input: Uri) {
        try {
            val bitmap = context.contentResolver.openInputStream(input).use { android.graphics.BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("cannot decode $input")
            setImageBitmap(bitmap)
            transformImageListener?.onLoadComplete()
        } catch (e: Exception) {
            transformImageListener?.onLoadFailure(e)
        }
    }
}
