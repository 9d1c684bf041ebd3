/*
 * Exports the crop-box region of a displayed image as a JPEG file. export first tries the source
 * Uri: readSourceInfo reads the raw size and EXIF orientation, decodeCroppedSource decodes a
 * down-sampled and re-oriented bitmap, and exportFromSource draws it through the view's matrix
 * onto the output canvas. If any step of that path fails, or there is no Uri, it draws the view's
 * own bitmap instead. Both paths paint a fixed background, compress with jpegQuality, and count
 * success only when the written file is non-empty; every intermediate bitmap is recycled before
 * returning.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.os.SystemClock
import java.io.File
import log.Logger

/**
 * 把裁剪框内容导出为 jpg：优先按原图解码裁剪，失败时退回使用 view 上的 Bitmap。
 */
class TarotCropExporter(
    context: Context,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val jpegQuality: Int,
) {
    /**
     * Only the resolver of the application context is kept, so the passed context itself is not
     * retained.
     */
    private val contentResolver = context.applicationContext.contentResolver

    /**
     * Returns null when the stream cannot be opened or decoding fails; the result still carries
     * the raw, un-rotated EXIF layout.
     */
    fun decodeSampled(sourceUri: Uri, sampleSize: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            // A value of 0 or below becomes 1 (full size); 4 decodes a 4000x3000 image to about
            // 1000x750.
            inSampleSize = sampleSize.coerceAtLeast(1)
        }
        return contentResolver.openInputStream(sourceUri)?.use { input ->
            BitmapFactory.decodeStream(input, null, options)
        }
    }

    /**
     * Picks a sample size from the crop and view geometry, clamps it to 1..8, and doubles it after
     * each OutOfMemoryError. Starting at 1 it tries 1, 2, 4, 8; starting at 3 it tries 3 and 6,
     * and 12 exceeds the maximum, so it returns null.
     */
    fun decodeCroppedSource(
        sourceUri: Uri,
        viewWidth: Int,
        viewHeight: Int,
        cropRect: RectF,
        currentScale: Float,
    ): Bitmap? {
        // Unreadable bounds mean there is nothing to decode, so no retry is attempted.
        val info = readSourceInfo(sourceUri) ?: return null
        var sampleSize = CropCalculator.calculateSampleSize(
            cropWidth = cropRect.width(),
            cropHeight = cropRect.height(),
            currentScale = currentScale,
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            sourceWidth = info.orientedWidth,
            sourceHeight = info.orientedHeight,
            maxOutputWidth = maxWidth,
            maxOutputHeight = maxHeight,
        ).coerceIn(SOURCE_SAMPLE_MIN, SOURCE_SAMPLE_MAX)

        while (sampleSize <= SOURCE_SAMPLE_MAX) {
            var sampled: Bitmap? = null
            try {
                sampled = decodeSampled(sourceUri, sampleSize)
                // A null decode is treated as final, unlike an out-of-memory error.
                if (sampled == null) return null
                val oriented = sampled.applyOrientation(info.exifDegrees, info.exifTranslation)
                // When no rotation or flip is needed applyOrientation returns the same object,
                // which must not be recycled.
                if (oriented !== sampled) sampled.recycle()
                Logger.info(
                    "tarot crop export decodeOriginal " +
                            "sampleSize=$sampleSize " +
                            "raw=${info.rawWidth}x${info.rawHeight} " +
                            "oriented=${info.orientedWidth}x${info.orientedHeight} " +
                            "decoded=${oriented.width}x${oriented.height} " +
                            "exifDegrees=${info.exifDegrees} " +
                            "exifTranslation=${info.exifTranslation}"
                )
                return oriented
            } catch (oom: OutOfMemoryError) {
                // The decoded bitmap may already exist if memory ran out while orienting it, so it
                // is released before the retry.
                sampled?.recycle()
                Logger.error(oom, "tarot crop export original decode oom sampleSize=$sampleSize uri=${sourceUri.lastPathSegment}")
                // Doubling halves each side again, cutting memory to about a quarter.
                sampleSize *= 2
            } catch (t: Throwable) {
                sampled?.recycle()
                Logger.error(t, "tarot crop export original decode failed uri=${sourceUri.lastPathSegment}")
                // Errors other than running out of memory are not retried.
                return null
            }
        }
        return null
    }

    /**
     * Returns false without writing when the view bitmap is recycled or the crop is empty;
     * otherwise the view-bitmap path is used whenever the source path fails or sourceUri is null.
     */
    fun export(request: CropRequest): Boolean {
        if (request.viewBitmap.isRecycled || request.cropRect.isEmpty) return false
        val sourceUri = request.sourceUri
        if (sourceUri != null && exportOriginal(
                sourceUri = sourceUri,
                viewWidth = request.viewBitmap.width,
                viewHeight = request.viewBitmap.height,
                imageMatrix = request.imageMatrix,
                cropRect = request.cropRect,
                currentScale = request.currentScale,
                outputFile = request.outputFile,
            )
        ) return true
        Logger.info("tarot crop export fallbackToViewBitmap")
        return exportFromViewBitmap(
            viewBitmap = request.viewBitmap,
            imageMatrix = request.imageMatrix,
            cropRect = request.cropRect,
            currentScale = request.currentScale,
            outputFile = request.outputFile,
        )
    }

    private fun exportOriginal(
        sourceUri: Uri,
        viewWidth: Int,
        viewHeight: Int,
        imageMatrix: Matrix,
        cropRect: RectF,
        currentScale: Float,
        outputFile: File,
    ): Boolean {
        // The view size is used as a divisor when mapping source pixels to view pixels, so
        // non-positive sizes are rejected.
        if (viewWidth <= 0 || viewHeight <= 0 || cropRect.isEmpty) return false
        val startTime = SystemClock.elapsedRealtime()
        val sourceBitmap = decodeCroppedSource(
            sourceUri = sourceUri,
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            cropRect = cropRect,
            currentScale = currentScale,
        ) ?: return false
        return try {
            val saved = exportFromSource(
                sourceBitmap = sourceBitmap,
                viewWidth = viewWidth,
                viewHeight = viewHeight,
                imageMatrix = imageMatrix,
                cropRect = cropRect,
                currentScale = currentScale,
                outputFile = outputFile,
            )
            Logger.info(
                "tarot crop export original saved=$saved " +
                        "cost=${SystemClock.elapsedRealtime() - startTime}ms " +
                        "loaded=${viewWidth}x$viewHeight " +
                        "source=${sourceBitmap.width}x${sourceBitmap.height} " +
                        "outputLength=${outputFile.length()}"
            )
            saved
        } finally {
            // The decoded source can be large, so it is released whether saving succeeds or not.
            sourceBitmap.recycle()
        }
    }

    private fun exportFromSource(
        sourceBitmap: Bitmap,
        viewWidth: Int,
        viewHeight: Int,
        imageMatrix: Matrix,
        cropRect: RectF,
        currentScale: Float,
        outputFile: File,
    ): Boolean {
        if (sourceBitmap.isRecycled || cropRect.isEmpty) return false
        // The output size depends on the crop size, scale and decoded source size, bounded by
        // maxWidth and maxHeight.
        val outputSize = CropCalculator.calculateSourceOutputSize(
            cropWidth = cropRect.width(),
            cropHeight = cropRect.height(),
            currentScale = currentScale,
            viewWidth = viewWidth,
            viewHeight = viewHeight,
            sourceWidth = sourceBitmap.width,
            sourceHeight = sourceBitmap.height,
            maxOutputWidth = maxWidth,
            maxOutputHeight = maxHeight,
        )
        var cropped: Bitmap? = null
        return try {
            cropped = Bitmap.createBitmap(outputSize.width, outputSize.height, Bitmap.Config.ARGB_8888)
            // imageMatrix maps view-bitmap pixels to the screen, so preScale first maps source
            // pixels to view-bitmap pixels: a 2000-wide source for a 1000-wide view bitmap gives
            // 0.5. The crop origin is then moved to 0,0 and the crop is stretched to the output; a
            // 500-wide crop with 1000-wide output gives 2.
            val matrix = Matrix(imageMatrix).apply {
                preScale(viewWidth / sourceBitmap.width.toFloat(), viewHeight / sourceBitmap.height.toFloat())
                postTranslate(-cropRect.left, -cropRect.top)
                postScale(outputSize.width / cropRect.width(), outputSize.height / cropRect.height())
            }
            val canvas = Canvas(cropped)
            // Fills any part of the crop box that the image does not cover.
            canvas.drawColor(backgroundColor)
            canvas.drawBitmap(sourceBitmap, matrix, paint)
            // Success needs both a true compress result and a file with at least one byte.
            outputFile.outputStream().use { output ->
                cropped.compress(Bitmap.CompressFormat.JPEG, jpegQuality, output)
            } && outputFile.length() > 0L
        } catch (t: Throwable) {
            Logger.error(t, "tarot crop export source backed failed")
            false
        } finally {
            // Only the in-memory bitmap is released; the written file stays.
            cropped?.recycle()
        }
    }

    /**
     * Same drawing as exportFromSource without the source-to-view preScale, so detail is limited
     * to the view bitmap's resolution.
     */
    private fun exportFromViewBitmap(
        viewBitmap: Bitmap,
        imageMatrix: Matrix,
        cropRect: RectF,
        currentScale: Float,
        outputFile: File,
    ): Boolean {
        if (viewBitmap.isRecycled || cropRect.isEmpty) return false
        val outputSize = CropCalculator.calculateViewOutputSize(
            cropWidth = cropRect.width(),
            cropHeight = cropRect.height(),
            currentScale = currentScale,
            maxOutputWidth = maxWidth,
            maxOutputHeight = maxHeight,
        )
        var cropped: Bitmap? = null
        return try {
            cropped = Bitmap.createBitmap(outputSize.width, outputSize.height, Bitmap.Config.ARGB_8888)
            val matrix = Matrix(imageMatrix).apply {
                postTranslate(-cropRect.left, -cropRect.top)
                postScale(outputSize.width / cropRect.width(), outputSize.height / cropRect.height())
            }
            val canvas = Canvas(cropped)
            canvas.drawColor(backgroundColor)
            canvas.drawBitmap(viewBitmap, matrix, paint)
            outputFile.outputStream().use { output ->
                cropped.compress(Bitmap.CompressFormat.JPEG, jpegQuality, output)
            } && outputFile.length() > 0L
        } catch (t: Throwable) {
            Logger.error(t, "tarot crop export view bitmap failed")
            false
        } finally {
            cropped?.recycle()
        }
    }

    /**
     * Rotation is applied first, then a flip sign of -1 mirrors the x axis. An identity matrix
     * returns the receiver itself, which decodeCroppedSource relies on to decide whether to
     * recycle.
     */
    private fun Bitmap.applyOrientation(rotationDegrees: Int, exifTranslation: Int): Bitmap {
        val matrix = Matrix().apply {
            if (rotationDegrees != 0) preRotate(rotationDegrees.toFloat())
            // 解码得到的是未按 EXIF 变换的原始 Bitmap，所以需显式把方向信息映射成矩阵。
            if (exifTranslation != 1) postScale(exifTranslation.toFloat(), 1f)
        }
        if (matrix.isIdentity) return this
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    private fun readSourceInfo(sourceUri: Uri): SourceImageInfo? {
        return try {
            // inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            contentResolver.openInputStream(sourceUri)?.use { input ->
                BitmapFactory.decodeStream(input, null, bounds)
            }
            val rawWidth = bounds.outWidth
            val rawHeight = bounds.outHeight
            // A non-positive size, as after a failed open or decode, yields null.
            if (rawWidth <= 0 || rawHeight <= 0) return null
            val exifOrientation = readExifOrientation(sourceUri)
            val rotationDegrees = ExifOrientation.toRotation(exifOrientation)
            // For 90 or 270 degrees the sides swap: raw 4000x3000 becomes oriented 3000x4000,
            // which the sample-size calculation needs.
            val oriented90Or270 = rotationDegrees == 90 || rotationDegrees == 270
            SourceImageInfo(
                rawWidth = rawWidth,
                rawHeight = rawHeight,
                orientedWidth = if (oriented90Or270) rawHeight else rawWidth,
                orientedHeight = if (oriented90Or270) rawWidth else rawHeight,
                exifDegrees = rotationDegrees,
                exifTranslation = ExifOrientation.toFlipSign(exifOrientation),
            )
        } catch (t: Throwable) {
            Logger.error(t, "tarot crop export read source info failed uri=${sourceUri.lastPathSegment}")
            null
        }
    }

    /**
     * Opens a second stream for EXIF data and falls back to ORIENTATION_NORMAL when no stream is
     * returned or reading throws.
     */
    private fun readExifOrientation(sourceUri: Uri): Int {
        return try {
            val input = contentResolver.openInputStream(sourceUri) ?: return ExifInterface.ORIENTATION_NORMAL
            input.use {
                val exif = ExifInterface(it)
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
        } catch (t: Throwable) {
            Logger.error(t, "tarot crop export read exif failed uri=${sourceUri.lastPathSegment}")
            ExifInterface.ORIENTATION_NORMAL
        }
    }

    /**
     * Raw sizes are from the file, oriented sizes after applying exifDegrees, and exifTranslation
     * is the x-flip sign, 1 or -1.
     */
    private data class SourceImageInfo(
        val rawWidth: Int,
        val rawHeight: Int,
        val orientedWidth: Int,
        val orientedHeight: Int,
        val exifDegrees: Int,
        val exifTranslation: Int,
    )

    @ConsistentCopyVisibility
    data class CropRequest(
        val sourceUri: Uri?,
        val viewBitmap: Bitmap,
        val imageMatrix: Matrix,
        val cropRect: RectF,
        val currentScale: Float,
        val outputFile: File,
    )

    companion object {
        /**
         * Bounds of the sample-size retry loop in decodeCroppedSource.
         */
        private const val SOURCE_SAMPLE_MIN = 1
        private const val SOURCE_SAMPLE_MAX = 8
        /**
         * Fill colour drawn before the image in both export paths.
         */
        private val backgroundColor = Color.rgb(0, 1, 9)
        /**
         * One Paint is shared by every export; bitmap filtering smooths the scaling done by the
         * crop matrices.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    }

    /**
     * Maps each EXIF orientation to a rotation plus an optional horizontal mirror: TRANSPOSE is 90
     * with a mirror, TRANSVERSE is 270 with a mirror, and FLIP_VERTICAL is expressed as 180 with a
     * mirror. Unknown values map to 0 degrees and no flip.
     */
    private object ExifOrientation {
        // ORIENTATION_ROTATE_90 表示显示时需顺时针旋转 90°，因此矩阵用同方向角度 preRotate。
        fun toRotation(orientation: Int): Int = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180,
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }

        /**
         * Returns -1 for the four mirrored orientations and 1 for all others.
         */
        fun toFlipSign(orientation: Int): Int = when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
            ExifInterface.ORIENTATION_FLIP_VERTICAL,
            ExifInterface.ORIENTATION_TRANSPOSE,
            ExifInterface.ORIENTATION_TRANSVERSE -> -1
            else -> 1
        }
    }
}
